package com.alipay.mobile.framework.service.common.impl;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.Config;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.rpc.gateway.RpcGatewayStandIn;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;
import com.alipay.mobile.framework.service.common.RpcService;

/**
 * The app's RPC service: proxies of the facade interfaces whose calls go, through the project's
 * RPC factory, to the RPC gateway (its stand-in, as the gateway is not part of the program).
 */
public class RpcServiceImpl extends RpcService {

    static final String TAG = "RpcServiceImpl";

    private final Context context;
    private final Transport transport = new RpcGatewayStandIn();
    private final RpcFactory rpcFactory;
    private volatile String scene;
    private volatile long sceneEndTime;

    public RpcServiceImpl() {
        context = LoggerFactory.getLogContext().getApplicationContext();
        rpcFactory = new RpcFactory(new GatewayConfig());
        rpcFactory.setContext(context);
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public <T> T getRpcProxy(Class<T> clazz) {
        return rpcFactory.getRpcProxy(clazz);
    }

    /**
     * A protobuf facade: its calls go out as protobuf because its methods take and return
     * protobuf messages.
     */
    @Override
    public <T> T getPBRpcProxy(Class<T> clazz) {
        return rpcFactory.getRpcProxy(clazz);
    }

    @Override
    public <T> T getBgRpcProxy(Class<T> clazz) {
        return rpcFactory.getBgRpcProxy(clazz);
    }

    @Override
    public RpcInvokeContext getRpcInvokeContext(Object proxy) {
        return rpcFactory.getRpcInvokeContext(proxy);
    }

    @Override
    public void setScene(long timeout, String scene) {
        this.scene = scene;
        this.sceneEndTime = System.currentTimeMillis() + timeout;
    }

    /**
     * The gateway of the app's settings, the app key of the product, the scene while it lasts.
     */
    final class GatewayConfig implements Config {

        @Override
        public String getUrl() {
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
            String current = scene;
            if (current != null && System.currentTimeMillis() < sceneEndTime) {
                request.addHeader("scene", current);
            }
        }

        @Override
        public void giveResponseHeader(String operationType, HttpUrlHeader header) {
            LoggerFactory.getTraceLogger().debug(TAG, operationType + " answered: " + header);
        }

        @Override
        public boolean isCompress() {
            return true;
        }
    }
}
