package com.ali.user.mobile.rpc;

import android.content.Context;

import com.ali.user.mobile.util.ReflectUtils;

/**
 * Rpc 客户端管理类
 */
public class RpcManager {

    /**
     * Create an RPC Factory
     */
    public static IRpcFactory getRpcFactory2(Context context) {
    	// The gateway URL is read by reflection from GWUrlSetting. An empty result makes the
    	// factory use its default gateway.
    	String url = (String)ReflectUtils.invokeStaticMethod("com.ali.user.mobile.gw.GWUrlSetting", "getMobileGW");
        return new AlipayRpcFactory(context, url);
    }

    /**
     * Create an RPC Factory with a specific URL
     *
     * @param url gateway url
     */
    public static IRpcFactory getRpcFactory2(Context context, String url) {
        return new AlipayRpcFactory(context, url);
    }


}
