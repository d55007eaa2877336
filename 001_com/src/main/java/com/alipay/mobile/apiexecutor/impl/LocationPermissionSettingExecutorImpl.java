/*
 * Adapts the location-permission setting helper to the beehive executor interface. locPerSetting
 * wraps the caller's proxy in a LocationPerSettingListener, so a result later delivered by
 * LocationPermissionSetting is logged and then forwarded. The other three methods delegate
 * straight to static LocationPermissionSetting calls.
 */
package com.alipay.mobile.apiexecutor.impl;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.api.LocationPerSettingListenerProxy;
import com.alipay.mobile.beehive.api.LocationPermissionSettingExecutor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonbiz.locpermissionsetting.LocationPerSettingListener;
import com.alipay.mobile.commonbiz.locpermissionsetting.LocationPermissionSetting;

import java.util.HashMap;

public class LocationPermissionSettingExecutorImpl implements LocationPermissionSettingExecutor {

    public LocationPermissionSettingExecutorImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean locPerSetting(final Context context, final LocationPerSettingListenerProxy proxy, HashMap ext) {
        // The anonymous listener captures proxy, which the language requires to be final. A null
        // proxy is allowed; the result is then only logged.
        LocationPerSettingListener shareCallback = new LocationPerSettingListener() {

            {
                if (Boolean.FALSE) {
                    ClassVerifier.class.toString();
                }
            }

            @Override
            public void onLocationPerSettinged(int result) {
                LoggerFactory.getTraceLogger().info("beehive","onLocationPerSettinged" + result);
                if (null != proxy) {
                    proxy.onLocationPerSettinged(result);
                }
            }
        };
        // Returns true once the request is handed off, without waiting for or inspecting the
        // result.
        LocationPermissionSetting.locPerSetting(context, shareCallback, "beehive", ext);
        return true;
    }

    @Override
    public boolean isHasLocation(Context context) {
        return LocationPermissionSetting.isHasLocation(context);
    }


    @Override
    public void jumpPermissionPage(Context context) {
        LocationPermissionSetting.jumpPermissionPage(context);
    }

    @Override
    public boolean isSupportGuide(Context context) {
        // The context argument is not passed on.
        return LocationPermissionSetting.isSupportGuide();
    }
}
