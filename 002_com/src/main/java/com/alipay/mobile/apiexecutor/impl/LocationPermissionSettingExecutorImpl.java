/*
 * Exposes the static LocationPermissionSetting helpers through the beehive executor interface,
 * delegating each call directly. locPerSetting wraps the caller's proxy listener in a
 * LocationPerSettingForwarder so results come back through it, and it tags the request with
 * "beehive". It returns true without waiting for the outcome.
 */
package com.alipay.mobile.apiexecutor.impl;

import android.content.Context;

import com.alipay.mobile.beehive.api.LocationPerSettingListenerProxy;
import com.alipay.mobile.beehive.api.LocationPermissionSettingExecutor;
import com.alipay.mobile.commonbiz.locpermissionsetting.LocationPermissionSetting;

import java.util.HashMap;

public class LocationPermissionSettingExecutorImpl implements LocationPermissionSettingExecutor {

    @Override
    public void jumpPermissionPage(Context activity) {
        LocationPermissionSetting.jumpPermissionPage(activity);
    }

    @Override
    public boolean isSupportGuide(Context activity) {
        return LocationPermissionSetting.isSupportGuide();
    }

    @Override
    public boolean isHasLocation(Context activity) {
        return LocationPermissionSetting.isHasLocation(activity);
    }

    @Override
    public boolean locPerSetting(Context pContext, LocationPerSettingListenerProxy listener, HashMap map) {
        LocationPermissionSetting.locPerSetting(pContext, new LocationPerSettingForwarder(this, listener), "beehive", map);
        return true;
    }
}
