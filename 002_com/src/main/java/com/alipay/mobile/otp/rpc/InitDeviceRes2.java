package com.alipay.mobile.otp.rpc;

import com.alipay.mobilesecurity.core.model.mobiletoken.InitDeviceRes;

/**
 * The device seed result: the seed (hex), the index and the code interval in seconds, with the
 * server time (seconds) and the user it was issued for.
 */
public class InitDeviceRes2 extends InitDeviceRes {

    public String seed;
    public String index;
    public String interval;
    public String serverTime;
    public String userId;

    public String getSeed() {
        return seed;
    }

    public String getIndex() {
        return index;
    }

    public String getInterval() {
        return interval;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getUserId() {
        return userId;
    }
}
