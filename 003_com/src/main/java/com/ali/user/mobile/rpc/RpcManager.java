/*
 * Builds RPC factories, reading the gateway URL by reflection when none is given.
 */
package com.ali.user.mobile.rpc;

import android.content.Context;

import com.ali.user.mobile.util.ReflectUtils;

public class RpcManager {
	public static IRpcFactory getRpcFactory2(Context context) {
	    // getMobileGW is called by name; a null or empty result makes the factory use its default
	    // gateway.
	    String rpcUrl = (String)ReflectUtils.invokeStaticMethod("com.ali.user.mobile.gw.GWUrlSetting", "getMobileGW");
		return getRpcFactory2(context,rpcUrl);
	}

	public static IRpcFactory getRpcFactory2(Context context, String url) {
		return new AlipayRpcFactory(context, url);
	}

}
