/*
 * Provides a lazily created shared instance that assembles a query request from app, device,
 * network, tid and user identifiers. It also opens the private "smartTest" preferences where query
 * results are kept. buildQueryRequest is static and keeps no state. getPreferences caches the
 * first preferences object it opens, so later context arguments are not used.
 */
package com.alipay.mobile.android.security.smarttest.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.info.NetWorkInfo;
import com.ali.user.mobile.info.TidInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.alipay.mobilesecurity.core.model.cdp.CdpQueryRequestPB;

public class TestManager {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile TestManager instance;
    private SharedPreferences          preferences;

    public static TestManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two racing
        // threads from each creating one.
        if (instance == null) {
            synchronized (TestManager.class) {
                if (instance == null) {
                    instance = new TestManager();
                }
            }
        }
        return instance;
    }

    @NonNull
    static CdpQueryRequestPB buildQueryRequest(Context context, String userId) {
        CdpQueryRequestPB cdpQueryRequestPB = new CdpQueryRequestPB();
        cdpQueryRequestPB.apdid = AppInfo.getInstance().getApdid();
        cdpQueryRequestPB.channel = AppInfo.getInstance().getChannel();
        cdpQueryRequestPB.imei = DeviceInfo.getInstance().getIMEI();
        cdpQueryRequestPB.imsi = DeviceInfo.getInstance().getIMSI();
        cdpQueryRequestPB.ip = NetWorkInfo.getInstance(context).getIPAddress();
        // The rooted flag is sent in its string form, "true" or "false".
        cdpQueryRequestPB.isPrisonBreak = String.valueOf(com.alipay.mobile.common.info.DeviceInfo.getInstance().ismRooted());
        cdpQueryRequestPB.mobileBrand = com.alipay.mobile.common.info.DeviceInfo.getInstance().getmMobileBrand();
        cdpQueryRequestPB.mobileModel = com.alipay.mobile.common.info.DeviceInfo.getInstance().getmMobileModel();
        cdpQueryRequestPB.productId = AppInfo.getInstance().getProductId();
        cdpQueryRequestPB.productVersion = AppInfo.getInstance().getProductVersion();
        cdpQueryRequestPB.systemType = "android";
        cdpQueryRequestPB.systemVersion = com.alipay.mobile.common.info.DeviceInfo.getInstance().getmSystemVersion();

        // Only the tid lookup is guarded here. An exception is logged and tid stays unset, while
        // failures in the other lookups reach the caller.
        try {
            TidInfo tidInfo = AppInfo.getInstance().getTidInfo();
            if (tidInfo != null) {
                cdpQueryRequestPB.tid = tidInfo.getMspTid();
            }
        } catch (Exception e) {
            AliUserLog.e("SMT_manager", e);
        }

        cdpQueryRequestPB.userId = userId;
        cdpQueryRequestPB.utdid = DeviceInfo.getInstance().getUtDid();
        cdpQueryRequestPB.wifimac = NetWorkInfo.getInstance(context).getWifiMac();
        cdpQueryRequestPB.wifiName = NetWorkInfo.getInstance(context).getWifiNodeName();
        return cdpQueryRequestPB;
    }

    public final SharedPreferences getPreferences(Context context) {
        // The first context passed decides which preferences object is cached and returned on all
        // later calls.
        if (preferences == null) {
            preferences = context.getSharedPreferences("smartTest", Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
