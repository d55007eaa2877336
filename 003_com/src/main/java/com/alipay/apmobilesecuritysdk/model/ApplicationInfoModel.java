/*
 * Builds two maps of application facts, each keyed by a short code and each value wrapped as a
 * DevTypeString or DevTypeByteArray, so that callers can merge the maps and serialize every entry
 * the same way. buildAppInfo supplies the package name, the app version, a fixed SDK label, a
 * build-dependent version label and the bytes from ApplistUtil.getAppList. buildAppChannelInfo
 * adds a channel read from the caller's config map and package names, and it adds launch times
 * only on public builds.
 */
package com.alipay.apmobilesecuritysdk.model;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.commonbiz.AppLaunchTimeUtil;
import com.alipay.apmobilesecuritysdk.commonbiz.ApplistUtil;
import com.alipay.apmobilesecuritysdk.type.DevType;
import com.alipay.apmobilesecuritysdk.type.DevTypeByteArray;
import com.alipay.apmobilesecuritysdk.type.DevTypeString;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.deviceinfo.AppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @ClassName: ApplicationInfoModel
 * @Description:构建应用相关信息
 *
 */
public class ApplicationInfoModel {

    public static Map<String, DevType> buildAppInfo(Context context) {
        Map<String, DevType> map = new HashMap<String, DevType>();

        //package name
        map.put("AA1", new DevTypeString(context.getPackageName()));

        //appVersion
        AppInfo.getInstance();
        // The AppInfo.getInstance() call above discards its result, and the version comes from the
        // static getAppVersion.
        String version = AppInfo.getAppVersion(context);
        map.put("AA2", new DevTypeString(version));

        map.put("AA3", new DevTypeString("security-sdk-token"));

        // AA4 holds the same label on both branches and gains a P prefix only when isPublicBuild
        // returns true, so the DeviceInfoManager hash differs between the two build kinds.
        if (CommonUtils.isPublicBuild(context)) {
            map.put("AA4", new DevTypeString("P3.6.5-20161229"));
        } else {
            map.put("AA4", new DevTypeString("3.6.5-20161229"));
        }

        byte[] applist = ApplistUtil.getAppList(context);
        map.put("AA5", new DevTypeByteArray(applist));

        return map;
    }

    public static Map<String, DevType> buildAppChannelInfo(Context context,
            Map<String, Object> configMap) {
        // A missing appchannel entry falls back to the empty-string default passed here.
        String ant_device_info_appchannel = CommonUtils.getStringFromMap(configMap, "appchannel", "");

        Map<String, DevType> map = new HashMap<String, DevType>();

        map.put("AA6", new DevTypeString(ant_device_info_appchannel));

        byte[] applist_pn = CommonUtils.toBytes(ApplistUtil.getAppPackageNames(context));
        map.put("AA7", new DevTypeByteArray(applist_pn));
        // On other builds the returned map holds only AA6 and AA7.
        if (CommonUtils.isPublicBuild(context)) {
            byte[] applaunchTime = CommonUtils.toBytes(AppLaunchTimeUtil.getLaunchTimes(context));
            map.put("AA8", new DevTypeByteArray(applaunchTime));
        }
        return map;
    }

}
