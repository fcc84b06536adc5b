/* Stand-in for YSDK (sign-in and billing), which is not rebuilt here. */
package com.tencent.ysdk.module.user.impl.wx;

import android.app.Activity;

/** The activity WeChat calls back; the stand-in is a plain Activity. */
public class YSDKWXEntryActivity extends Activity {
}
