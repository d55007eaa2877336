package com.ali.user.mobile.rpc;

import com.ali.user.mobile.AliUserInit;
import com.ali.user.mobile.info.AppInfo;
import com.alipay.mobile.common.rpc.Config;
import com.alipay.mobile.common.rpc.gateway.RpcGatewayStandIn;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;

/**
 * RPC config of the account module: the gateway URL the factory sets, the app key of AppInfo,
 * and the gateway link as transport.
 */
public class AlipayRpcConfig implements Config {

    private final Transport transport = new RpcGatewayStandIn();
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getAppKey() {
        return AppInfo.getInstance().getAppKey(AliUserInit.getApplicationContext());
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
