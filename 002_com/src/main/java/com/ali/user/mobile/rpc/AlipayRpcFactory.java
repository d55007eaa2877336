/*
 * Implements IRpcFactory on top of the framework RpcFactory, built from a gateway URL or a ready
 * Config and bound to the application context. Proxy requests delegate directly. Timeout and
 * user-switch flags are set on the invoke context that RpcFactory returns for the given service
 * proxy.
 */
package com.ali.user.mobile.rpc;

import android.content.Context;
import android.text.TextUtils;

import com.ali.user.mobile.resolver.RpcConfigResolver;
import com.alipay.mobile.common.rpc.Config;
import com.alipay.mobile.common.rpc.RpcFactory;

/**
 * Rpc工厂
 */
public class AlipayRpcFactory implements IRpcFactory {

    /**
     * Ten seconds, in milliseconds.
     */
    public static final int     DEFAULT_TIMEOUT = 10 * 1000;
    private RpcFactory          mRpcFactory;

    public AlipayRpcFactory(Context context, String url){
        String clientUrl = url;
        if (TextUtils.isEmpty(clientUrl)) {
            clientUrl = "https://gateway.example/mgw.htm";
        }
        // If a config was registered with RpcConfigResolver, its URL is overwritten here, so every
        // holder of that shared object sees the new URL. An empty url falls back to the default
        // gateway.
        AlipayRpcConfig config = RpcConfigResolver.getRpcConfig();
        config.setUrl(new String(clientUrl));
        mRpcFactory = new RpcFactory(config);
        mRpcFactory.setContext(context.getApplicationContext());
    }

    public AlipayRpcFactory (Context context,
                             Config config){
        mRpcFactory = new RpcFactory(config);
        mRpcFactory.setContext(context.getApplicationContext());
    }

    @Override
    public <T> T getBgRpcProxy(Class<T> arg0) {
        return mRpcFactory.getBgRpcProxy(arg0);
    }

    @Override
    public <T> T getRpcProxy(Class<T> arg0) {
        return mRpcFactory.getRpcProxy(arg0);
    }

    @Override
    public <T> T getRpcProxy(Class<T> arg0, int proxyType) {
        T proxy;
        // Only RPC_PROXY_BACKGROUND selects the background proxy; RPC_PROXY_FOREGROUND or any
        // other value gives the normal one.
        if(proxyType == RPC_PROXY_BACKGROUND){
            proxy = getBgRpcProxy(arg0);
        }else{
            proxy = getRpcProxy(arg0);
        }
        return proxy;
    }

    @Override
    public void prepareResetCookie(Object rpcService) {
        mRpcFactory.prepareResetCookie(rpcService);
    }

    @Override
    public void setRpcTimeout(Object rpcService, long timeoutInMs){
        mRpcFactory.getRpcInvokeContext(rpcService).setTimeout(timeoutInMs);
    }

    @Override
    public void setSwitchUserLoginRpc(Object rpcService, boolean switchUserLoginRpc) {
        mRpcFactory.getRpcInvokeContext(rpcService).setSwitchUserLoginRpc(switchUserLoginRpc);
    }
}
