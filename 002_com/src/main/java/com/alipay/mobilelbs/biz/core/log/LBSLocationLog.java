/*
 * Base for location log records: it holds the fields shared by single and continuous requests,
 * plus a Behavor that printLog fills with the common parameters. Subclasses set their seed ID in
 * the constructor and call super.printLog first, then add their own params and send the event.
 * This class never sends the event itself.
 */
package com.alipay.mobilelbs.biz.core.log;

import android.os.Build;

import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobilelbs.biz.core.log2.LbsLogUtil;

import java.io.Serializable;

public class LBSLocationLog implements Serializable {
    public static final String BEHAVIOURPRO = "LBS";
    public static final String TAG = "LBSLocationLog";
    public String bizType;
    public String encryptLocation;
    public String errorcode;
    public String isH5;
    public String isLocationSuccess;
    public String locatingInterval;
    /**
     * Each log object has its own Behavor, and printLog only adds to it.
     */
    public Behavor behavor = new Behavor();
    public String seedId = "";

    public void printLog() {
        // updateEnvironmentInfo runs before any of the LbsLogUtil getters below are read.
        LbsLogUtil.updateEnvironmentInfo();
        this.behavor.setBehaviourPro("LBS");
        this.behavor.addExtParam("isH5", this.isH5);
        this.behavor.addExtParam("errorCode", this.errorcode);
        this.behavor.addExtParam("encryptLocation", this.encryptLocation);
        this.behavor.addExtParam("rssi", LbsLogUtil.getRssi());
        this.behavor.addExtParam("bssid", LbsLogUtil.getBssid());
        this.behavor.addExtParam("netType", LbsLogUtil.getNetworkType());
        this.behavor.addExtParam("isBackGround", LbsLogUtil.isInBackground());
        this.behavor.addExtParam("lbsSdkVersion", LbsLogUtil.getLbsSdkVersion());
        // Permission state is recorded as T or F.
        this.behavor.addExtParam("authorizationStatus", LBSCommonUtil.hasLocationPermission() ? "T" : "F");
        this.behavor.addExtParam("system_sdk_int", String.valueOf(Build.VERSION.SDK_INT));
    }
}
