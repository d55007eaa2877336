/*
 * Converts a Behavor record into the UnifyCustomMdapReqPb request that LogAgent.logViaRpc sends.
 * The request combines the record's fields with app, device, network, locale and cached logging
 * values. Network type and IP address are read on each call, so they reflect the state at
 * conversion time.
 */
package com.ali.user.mobile.log;

import android.app.Application;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.NetWorkInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.util.LoggingSPCache;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobileapp.biz.rpc.mdap.vo.pb.UnifyCustomMdapReqPb;

import java.util.Map;

public class RpcLogUtil {
    private static String getSpString(String key) {
        // Returns null when the logging cache has no value for the key.
        return LoggingSPCache.getInstance().getString(key, null);
    }

    public static UnifyCustomMdapReqPb fromBehavor(Behavor behavor, String behaviortype) {
        Application ctx =
                LauncherApplicationAgent.getInstance().getApplicationContext();
        final String productVesion = AppInfo.getInstance().getProductVersion();
        UnifyCustomMdapReqPb pb = new UnifyCustomMdapReqPb();
        pb.alipayproductid = AppInfo.getInstance().getProductId();
        pb.alipayproductversion = productVesion;
        pb.app_channel = AppInfo.getInstance().getChannel();
        pb.behaviortype = behaviortype;
        pb.device_model = DeviceInfo.getInstance().getmMobileModel();
        pb.exinfo1 = behavor.getParam1();
        pb.exinfo2 = behavor.getParam2();
        pb.exinfo3 = behavor.getParam3();
        Map<String, String> paramExMap = behavor.getExtParams();
        // Extension parameters are flattened into "k=v" pairs joined by "^" in map iteration
        // order; session=123 and tests=a; give "session=123^tests=a;".
        StringBuilder stBuilder = new StringBuilder();
        for (String key : paramExMap.keySet()) {
            stBuilder.append(key);
            stBuilder.append("=");
            stBuilder.append(paramExMap.get(key));
            stBuilder.append("^");
        }
        // Drops the trailing "^". This needs at least one entry, which records from newBehavior
        // always have because it adds "session" and "tests"; an empty map would make this throw
        // StringIndexOutOfBoundsException.
        stBuilder.deleteCharAt(stBuilder.length() - 1);
        pb.exinfo4 = stBuilder.toString();
        // The inner version is cached per product version, under "releaseCode" followed by that
        // version.
        pb.inner_version = getSpString("releaseCode" + productVesion);
        pb.ip = NetWorkInfo.getInstance(ctx).getIPAddress();
        pb.language = LocaleHelper.getInstance().getAlipayLocaleDes();
        pb.lbslocation = behavor.getUserCaseID();
        pb.logtime = LoggingUtil.getNowTime();
        pb.network = NetWorkInfo.getInstance(ctx).getNetType(ctx);
        pb.os_version = DeviceInfo.getInstance().getOsVersion();
        pb.resolution = com.alipay.mobile.common.logging.api.DeviceInfo.getInstance(ctx).getResolution();
        pb.seed = behavor.getSeedID();
        pb.tcid = getSpString("clientID");
        pb.userid = getSpString("userID");
        pb.utdid = com.ali.user.mobile.info.DeviceInfo.getInstance().getUtDid();
        pb.viewid = behavor.getViewID();
        return pb;
    }
}
