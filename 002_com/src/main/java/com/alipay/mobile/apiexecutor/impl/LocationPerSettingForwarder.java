/*
 * Adapts the location-permission listener callback to the beehive proxy: each result code is
 * logged under the "beehive" tag and then passed on unchanged when a proxy was supplied.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.mobile.beehive.api.LocationPerSettingListenerProxy;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonbiz.locpermissionsetting.LocationPerSettingListener;

final class LocationPerSettingForwarder implements LocationPerSettingListener {

    final LocationPermissionSettingExecutorImpl owner;
    final LocationPerSettingListenerProxy proxy;

    LocationPerSettingForwarder(LocationPermissionSettingExecutorImpl owner,LocationPerSettingListenerProxy proxy) {
        this.owner = owner;
        this.proxy = proxy;
    }

    public final void onLocationPerSettinged(int i) {
        LoggerFactory.getTraceLogger().info("beehive", "onLocationPerSettinged" + i);
        // A null proxy is allowed; the result is then only logged.
        if (this.proxy != null) {
            proxy.onLocationPerSettinged(i);
        }
    }
}
