/*
 * Sends RPC calls for service interfaces through a gateway URL by wrapping an RpcFactory whose
 * config supplies that URL and a custom transport. Each request going through that transport gets
 * apdid and aliusergw headers and is then run by the HTTP transport service found in the
 * launcher's micro application context. Both proxy getters set the DEFAULT_TIMEOUT on the proxy's
 * invoke context before returning it. The int-typed getRpcProxy only picks between those two
 * getters.
 */
package com.ali.user.mobile.rpc;

import android.content.Context;
import android.text.TextUtils;

import com.ali.user.mobile.util.ReflectUtils;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.HttpTransportSevice;
import com.alipay.mobile.framework.service.common.impl.DefaultConfig;

import java.util.concurrent.Future;

import org.apache.http.message.BasicHeader;

public class AlipayRpcFactory implements IRpcFactory{
    
    private RpcFactory rpcFactory;
    public static final int DEFAULT_TIMEOUT = 10000; // 默认 10秒
    
    /**
     * Read by the config's getUrl each time it is called, so it must be set before the RpcFactory
     * is built below.
     */
    String gatewayUrl;
    
    public AlipayRpcFactory(Context context, String gatewayUrl){
        // A null or empty gateway falls back to the built-in default address.
        if(TextUtils.isEmpty(gatewayUrl)){
            gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
        }
        this.gatewayUrl = new String(gatewayUrl);
        // Only the transport and the URL are overridden; all other settings come from
        // DefaultConfig.
        this.rpcFactory = new RpcFactory(new DefaultConfig(){
            
            @Override
            public Transport getTransport() {
                return new Transport(){

                    @Override
                    public Future<Response> execute(Request request) {
                        // The apdid is fetched by reflection from the AppInfo singleton on every
                        // request, so a changed value shows up on the next call.
                        String apdid = (String) ReflectUtils.invokeMethod(ReflectUtils.invokeStaticMethod("com.ali.user.mobile.info.AppInfo", "getInstance"), "getApdid");
                        // This cast assumes RpcFactory always hands in an HttpUrlRequest; any
                        // other Request type would throw a ClassCastException here.
                        HttpUrlRequest urlRequest = (HttpUrlRequest)request;
                        urlRequest.addHeader(new BasicHeader("apdid",apdid));
                        urlRequest.addHeader(new BasicHeader("aliusergw", "1"));
                        // The transport service is looked up again on every request rather than
                        // being kept in a field.
                        final HttpTransportSevice socketService = (HttpTransportSevice) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                                HttpTransportSevice.class.getName());
                        return socketService.execute((HttpUrlRequest) request);
                    }
                };
            };
            
            public String getUrl(){
            	return AlipayRpcFactory.this.gatewayUrl; 
            }
        }
        );
        // Using the application context keeps the factory from holding a short-lived context such
        // as an Activity.
        rpcFactory.setContext(context.getApplicationContext());
    }

    public <T> T getBgRpcProxy(Class<T> rpcServiceInterface) {
        T bgRpcProxy = rpcFactory.getBgRpcProxy(rpcServiceInterface);
        // The timeout is set after the proxy is created and applies to calls made through this
        // proxy.
        rpcFactory.getRpcInvokeContext(bgRpcProxy).setTimeout(DEFAULT_TIMEOUT);
        return bgRpcProxy;
    }

    public <T> T getRpcProxy(Class<T> rpcServiceInterface) {
        T rpcProxy = rpcFactory.getRpcProxy(rpcServiceInterface);
        rpcFactory.getRpcInvokeContext(rpcProxy).setTimeout(DEFAULT_TIMEOUT);
        return rpcProxy;
    }
    
    @Override
    public <T> T getRpcProxy(Class<T> rpcServiceInterface, int rpcProxyType) {
        // Any value other than RPC_PROXY_BACKGROUND, including RPC_PROXY_FOREGROUND and unknown
        // numbers, gives a foreground proxy.
        if(rpcProxyType == IRpcFactory.RPC_PROXY_BACKGROUND){
            return getBgRpcProxy(rpcServiceInterface);
        }else{
            return getRpcProxy(rpcServiceInterface);
        }
    }

    public void prepareResetCookie(Object proxy) {
        rpcFactory.prepareResetCookie(proxy);
    }

}
