/* Stand-in for YSDK (sign-in and billing), which is not rebuilt here. */
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int platform;
    public int flag;
    public String msg = "";
    public String open_id = "";
    public String pf = "";
    public String pf_key = "";
    String accessToken = "";
    String payToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }

    /** Copies every field of from into this record. */
    public void copy(UserLoginRet from) {
        platform = from.platform;
        flag = from.flag;
        msg = from.msg;
        open_id = from.open_id;
        pf = from.pf;
        pf_key = from.pf_key;
        accessToken = from.accessToken;
        payToken = from.payToken;
    }

    /** A signed-in record for the platform with the given ordinal. */
    public static UserLoginRet signedIn(int platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.platform = platform;
        ret.open_id = java.util.UUID.randomUUID().toString();
        ret.accessToken = java.util.UUID.randomUUID().toString();
        ret.payToken = java.util.UUID.randomUUID().toString();
        ret.pf_key = java.util.UUID.randomUUID().toString();
        ret.pf = "ysdk_" + platform;
        ret.msg = "success";
        return ret;
    }

    @Override
    public String toString() {
        return "UserLoginRet{platform=" + platform + ", flag=" + flag + ", msg=" + msg + ", open_id=" + open_id + "}";
    }
}
