/* Stand-in for YSDK (sign-in and billing), which is not rebuilt here. */
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret;
    public int flag;
    public String msg = "";
    public int payState;
    public int realSaveNum;
    public int payChannel;
    public int provideState;
    public String extendInfo = "";

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", msg=" + msg + ", payState=" + payState
                + ", realSaveNum=" + realSaveNum + ", payChannel=" + payChannel + "}";
    }
}
