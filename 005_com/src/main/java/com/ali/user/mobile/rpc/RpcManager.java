/*
 * Builds a new AlipayRpcFactory on every call; nothing is cached or shared between calls.
 * Overloads without a gateway get it by reflection from GWUrlSetting.getMobileGW. If that result
 * is null or empty, the factory falls back to its default. The boolean argument is not used in
 * building the result.
 */
package com.ali.user.mobile.rpc;

import android.content.Context;

import com.ali.user.mobile.util.ReflectUtils;

public class RpcManager {
    
    public static IRpcFactory getRpcFactory2(Context context){
        String gateway = (String)ReflectUtils.invokeStaticMethod("com.ali.user.mobile.gw.GWUrlSetting", "getMobileGW");
        return new AlipayRpcFactory(context, gateway);
    }
    
    public static IRpcFactory getRpcFactory2(Context context, String gateway){
        return new AlipayRpcFactory(context, gateway);
    }
    
    public static IRpcFactory getRpcFactory2(Context context, boolean isNeedWortEvent){
        String gateway = (String)ReflectUtils.invokeStaticMethod("com.ali.user.mobile.gw.GWUrlSetting", "getMobileGW");
        return new AlipayRpcFactory(context, gateway);
    }
    
    public static IRpcFactory getRpcFactory2(Context context, String gateway, boolean isNeedWortEvent){
        return new AlipayRpcFactory(context, gateway);
    }

}
