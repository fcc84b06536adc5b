/*
 * Turns YSDK login, wakeup, relation, crash-report and payment callbacks into game-side actions. A
 * successful login packs the result into a pipe-delimited string and passes it to the Egret engine
 * as "loginSucc". Known login failure codes become Chinese "showTip" messages. The wakeup,
 * relation and payment callbacks only log or build text locally. The constructor fills the static
 * DuoBao field, but the login path goes through DuoBaoKyjhx.instance, so that instance and its
 * gameEngine must already exist before YSDK reports a login.
 */
package com.tencent.tmgp.Kyjhx;

import android.app.Activity;
import android.util.Log;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * YSDK相关回调接口
 */
public class YSDKCallback implements UserListener, BuglyListener, PayListener {
    /**
     * Static, so every YSDKCallback shares it, and each new construction replaces the previous
     * activity.
     */
    public static DuoBaoKyjhx DuoBao;

	public YSDKCallback(Activity mainActivity) {
		// Throws ClassCastException if the activity passed in is not a DuoBaoKyjhx.
		DuoBao = (DuoBaoKyjhx) mainActivity;
	}

	@Override
	public void OnLoginNotify(UserLoginRet ret) {

		Log.e("egret", "--------called");
		Log.e("egret", "--------" + "ret.flag" + ret.flag);
		Log.e("egret", "--------" + ret.toString());
		// Flag 0 means success; every other handled flag is a QQ, WeChat or login-state error
		// code.
		switch (ret.flag) {
		case 0:
			// Each field is followed by "|", so the result always ends with a separator, e.g.
			// "platform|access|pay|openid|0|msg|pf|pfkey|"; null fields appear as the text "null".
			String res = "";
			res += ret.platform + "|";
			res += ret.getAccessToken() + "|";
			res += ret.getPayToken() + "|";
			res += ret.open_id + "|";
			res += ret.flag + "|";
			res += ret.msg + "|";
			res += ret.pf + "|";
			res += ret.pf_key + "|";
			// Reads DuoBaoKyjhx.instance, not the DuoBao field, so a null instance or gameEngine
			// here throws NullPointerException.
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("loginSucc",res);
			break;
		// 手Q
		case 1001:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","用户取消授权，请重试!");
			break;
		case 1002: {
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","QQ登录失败，请重试!");
			break;
		}
		case 1003:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","QQ登录异常，请重试!");
			break;
		case 1004:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","手机未安装手Q，请安装后重试!");
			break;
		case 1005:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","手机手Q版本太低，请升级后重试!");
			break;
		// 微信
		case 2000:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","手机未安装微信，请安装后重试!");
			break;
		case 2001:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","手机微信版本太低，请升级后重试!");
			break;
		case 2002:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","用户取消授权，请重试!");
			break;
		case 2003:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","用户拒绝了授权，请重试!");
			break;
		case 2004:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","微信登录失败，请重试!");
			break;
		// These login-state codes are shared by both platforms.
		case 3100:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","您尚未登录或者之前的登录已过期，请重试!");
			break;
		case 3101:
			DuoBaoKyjhx.instance.gameEngine.callEgretInterface("showTip","您的账号没有进行实名认证，请实名认证后重试!");
			break;
		// Any unlisted flag is dropped without showing a tip to the player.
		default:
			break;
		}
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {

		Log.e("DuoBao", "----------called OnWakeupNotify");
		Log.e("DuoBao", "flag:" + ret.flag);
		Log.e("DuoBao", "msg:" + ret.msg);
		Log.e("DuoBao", "platform:" + ret.platform);

		// Flag 3302 logs nothing; 3303, 3301 and any other flag each log one line, and no branch
		// changes login state.
		if (3302 != ret.flag) {
			if (ret.flag == 3303) {
				Log.d("DuoBao", "diff account");
			} else if (ret.flag == 3301) {
				Log.d("DuoBao", "need login");
			} else {
				Log.d("DuoBao", "logout");
			}
		}

	}

	/** 获取游戏关系链的回调 */
	@Override
	public void OnRelationNotify(UserRelationRet relationRet) {
		String result = "";

		result += "flag:" + relationRet.flag + "\n";
		result += "msg:" + relationRet.msg + "\n";
		result += "platform:" + relationRet.platform + "\n";
		// Only the first person in the list is read; a null or empty list adds a fixed marker text
		// instead.
		if (relationRet.persons != null && relationRet.persons.size() > 0) {
			PersonInfo personInfo = relationRet.persons.firstElement();
			String info = "";
			info += "nick_name: " + personInfo.nickName + "\n";
			info += "open_id: " + personInfo.openId + "\n";
			info += "userId: " + personInfo.userId + "\n";
			info += "gender: " + personInfo.gender + "\n";
			info += "picture_small: " + personInfo.pictureSmall + "\n";
			info += "picture_middle: " + personInfo.pictureMiddle + "\n";
			info += "picture_large: " + personInfo.pictureLarge + "\n";
			info += "provice: " + personInfo.province + "\n";
			info += "city: " + personInfo.city + "\n";
			info += "country: " + personInfo.country + "\n";
			result += "UserInfoResponse json: \n" + info;
		} else {
			result += "relationRet.persons is bad";
		}

	}

	@Override
	public String OnCrashExtMessageNotify() {
		final Date nowTime = new Date();
		// A new formatter is made on each call, using the device's default time zone.
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = time.format(nowTime);
		return "new Upload extra crashing message for bugly on " + dateStr;
	}

	@Override
	public byte[] OnCrashExtDataNotify() {
		// Returning null attaches no binary data to a crash report.
		return null;
	}

	/**
	 * 支付回调
	 */
	@Override
	public void OnPayNotify(PayRet ret) {
		Log.e("egret", "----------called OnPayNotify " + ret.toString());
		// ret.ret 0 means the request completed, and payState then gives the outcome; none of
		// these branches notifies the game engine.
		if (ret.ret == 0) {
			switch (ret.payState) {
			case 0:

				String tip = "用户支付成功，支付金额" + ret.realSaveNum + ";使用渠道：" + ret.payChannel
						+ ";发货状态：" + ret.provideState + ";业务类型：" + ret.extendInfo
						+ ";建议查询余额：" + ret.toString();
				Log.e("egret", tip);
				break;
			case 2:
				Log.e("egret", "支付异常" + ret.toString());
				break;
			case 1:
				Log.e("egret", "11111  用户取消支付：" + ret.toString());
				break;
			case -1:
				Log.e("egret",
						"用户支付结果未知，建议查询余额：" + ret.toString());
				break;

			default:
				break;
			}

		} else {
			// For a failed request the flag decides the log line, and unknown flags fall back to a
			// generic payment-error message.
			switch (ret.flag) {
			case 4001:
				Log.e("egret", "22222 用户取消支付：" + ret.toString());
				break;
			case 4002:
				Log.e("egret", "支付失败，参数错误" + ret.toString());
				break;
			case 3100:
				Log.e("egret", "登录态过期，请重新登录：" + ret.toString());
				break;
			default:
				Log.e("egret", "支付异常" + ret.toString());
				break;
			}
		}
	}

}
