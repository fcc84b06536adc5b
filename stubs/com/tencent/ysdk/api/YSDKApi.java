/*
 * Stand-in for YSDK (sign-in and billing), which is not rebuilt here. Login signs in at once with
 * a fresh record; recharge keeps the order and answers unpaid. Only a test may set answerPaid.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {
    /** Set by tests alone: recharge then answers paid. */
    public static boolean answerPaid = false;
    /** The last order recharge was given. */
    public static String orderZoneId;
    public static String orderSaveValue;
    public static byte[] orderResData;
    public static PayListener orderListener;
    private static Activity activity;
    private static UserListener userListener;
    private static BuglyListener buglyListener;
    private static UserLoginRet record;

    public static void onCreate(Activity a) {
        activity = a;
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static UserListener getUserListener() {
        return userListener;
    }

    public static boolean isPlatformInstalled(ePlatform platform) {
        String packageName = platform == ePlatform.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Calls OnLoginNotify before returning, with a copy, so changes the listener makes never reach
     * the kept record; real YSDK reports the login later, after the QQ or WeChat sign-in finishes.
     */
    public static void login(ePlatform platform) {
        record = UserLoginRet.signedIn(platform.ordinal());
        UserLoginRet ret = new UserLoginRet();
        ret.copy(record);
        if (userListener != null) {
            userListener.OnLoginNotify(ret);
        }
    }

    public static int getLoginRecord(UserLoginRet ret) {
        if (record == null) {
            ret.copy(new UserLoginRet());
            ret.flag = 3100;
        } else {
            ret.copy(record);
        }
        return ret.flag;
    }

    public static void logout() {
        record = null;
    }

    /**
     * Answers the listener on the caller's thread before returning; real YSDK first shows its
     * payment screen and reports afterwards.
     */
    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
                                String ysdkExt, PayListener listener) {
        orderZoneId = zoneId;
        orderSaveValue = saveValue;
        orderResData = appResData;
        orderListener = listener;
        PayRet ret = new PayRet();
        ret.payState = answerPaid ? 0 : 1;
        if (answerPaid) {
            ret.realSaveNum = Integer.parseInt(saveValue);
        }
        listener.OnPayNotify(ret);
    }

    public static void onPause(Activity a) {
    }

    public static void onResume(Activity a) {
    }

    public static void onRestart(Activity a) {
    }

    public static void onStop(Activity a) {
    }

    public static void onDestroy(Activity a) {
        if (activity == a) {
            activity = null;
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
