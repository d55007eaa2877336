package com.alipay.mobile.framework.service.common.impl;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.Config;
import com.alipay.mobile.common.rpc.gateway.RpcGatewayStandIn;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;

/**
 * The plain RPC config: the gateway of the app's settings, the product's app key, compressed
 * requests and no extra headers. Subclasses add headers or read the response headers.
 */
public class DefaultConfig implements Config {
    private final Transport transport = new RpcGatewayStandIn();

    @Override
    public String getUrl() {
        Context context = LoggerFactory.getLogContext().getApplicationContext();
        return ReadSettingServerUrl.getInstance().getGWFURL(context);
    }

    @Override
    public String getAppKey() {
        return LoggerFactory.getLogContext().getProductId();
    }

    @Override
    public Transport getTransport() {
        return transport;
    }

    @Override
    public void addExtHeaders(HttpUrlRequest request) {
    }

    @Override
    public void giveResponseHeader(String operationType, HttpUrlHeader header) {
    }

    @Override
    public boolean isCompress() {
        return true;
    }
}
