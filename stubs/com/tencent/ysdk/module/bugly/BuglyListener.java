/* Stand-in for YSDK (sign-in and billing), which is not rebuilt here. */
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
