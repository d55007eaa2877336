/*
 * Supplies the RPC settings for the factory built by NebulaCenterOperator. The app key and
 * endpoint are read through the operator's context, compression is turned on, and no extra request
 * headers or response-header handling are added. One HttpManager is created per config and is
 * shared by every transport it hands out.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.nebula;

import com.alipay.android.phone.mobilecommon.dynamicrelease.util.MpaasPropertiesUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.Config;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpManager;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;

/**
 * config for rpc
 *
 */
final class NebulaRpcConfig implements Config {
    private static final String TAG = "DynamicRelease";

    final NebulaCenterOperator center;

    final HttpManager httpManager;

    NebulaRpcConfig(NebulaCenterOperator center) {
        this.center = center;
        httpManager = new HttpManager(this.center.context);
    }

    @Override
    public final String getAppKey() {
        return MpaasPropertiesUtil.getAppKey(center.context);
    }

    @Override
    public final Transport getTransport() {
        // Returns a new transport on each call, but all of them send through this config's single
        // httpManager.
        return new NebulaTransport(this);
    }

    @Override
    public final String getUrl() {
        String appHost = MpaasPropertiesUtil.getMpaasApi(center.context);
        LoggerFactory.getTraceLogger().debug(TAG, "mpaas_url = " + appHost);

        // Only a null mPaaS value falls back to the gateway URL from the transport settings; an
        // empty string is returned as it is.
        if (appHost == null) {
            appHost = ReadSettingServerUrl.getInstance().getGWFURL(center.context);
        }

        return appHost;
    }

    @Override
    public final void addExtHeaders(HttpUrlRequest request) {
    }

    @Override
    public final void giveResponseHeader(String url, HttpUrlHeader headers) {

    }

    @Override
    public final boolean isCompress() {
        return true;
    }
}
