/*
 * Exposes YSDK's WeChat entry activity in this package, adding no behaviour.
 */
package com.tencent.tmgp.Kyjhx.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity {
}
