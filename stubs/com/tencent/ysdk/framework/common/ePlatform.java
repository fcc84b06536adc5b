/* Stand-in for YSDK (sign-in and billing), which is not rebuilt here. */
package com.tencent.ysdk.framework.common;

/** The game sends the ordinal: 0 None, 1 QQ, 2 WX. */
public enum ePlatform {
    None, QQ, WX
}
