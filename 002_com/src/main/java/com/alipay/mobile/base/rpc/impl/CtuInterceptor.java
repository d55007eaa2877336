/*
 * Attaches a snapshot of device details to each outgoing RPC: preHandle gathers them from
 * DeviceInfo and the security SDK token into an RpcDeviceInfo and stores it in the per-thread map
 * under "updateDeviceInfo". The exception and post hooks do nothing and let the call continue.
 */
package com.alipay.mobile.base.rpc.impl;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class CtuInterceptor implements RpcInterceptor {

    /**
     * Context handed to the security SDK when the apdid token is read.
     */
    private Context context;

    public CtuInterceptor(Context context) {
        this.context = context;
    }

    public boolean exceptionHandle(Object proxy, ThreadLocal threadLocal, byte[] rpcTraceByte,
                                   Class returnType, Method method, Object[] args, RpcException e,
                                   Annotation annotation) {
        return true;
    }

    public boolean postHandle(Object proxy, ThreadLocal threadLocal, byte[] rpcTraceByte,
                              Class returnType, Method method, Object[] args, Annotation annotation) {
        return true;
    }

    public boolean preHandle(Object proxy, ThreadLocal threadLocal,
                             byte[] rpcTraceByte, Class returnType, Method method,
                             Object[] args, Annotation annotation, ThreadLocal spThreadLocal) {

        // Creates this thread's map on first use; later calls reuse it, so each call replaces the
        // previous entry.
        if (spThreadLocal.get() == null) {
            spThreadLocal.set(new HashMap());
        }

        RpcDeviceInfo di = new RpcDeviceInfo();
        DeviceInfo instance = DeviceInfo.getInstance();
        di.a = instance.getCellInfo();
        di.g = instance.getImei();
        di.f = instance.getImsi();
        // Numeric and boolean values become strings by appending an empty string; a height of 1920
        // becomes "1920".
        di.d = instance.getmScreenHeight() + "";
        di.c = instance.getmScreenWidth() + "";
        di.b = "android";
        di.e = instance.getUserAgent();
        di.j = instance.ismRooted() + "";

        String apdid = APSecuritySdk.getInstance(context).getTokenResult().apdid;

        // apdid, latitude and longitude are copied only when non-null, so otherwise those fields
        // keep their default values.
        if (apdid != null) {
            di.k = apdid;
        }

        di.h = instance.getMacAddress();
        di.i = instance.getSSID();
        String latitude = instance.getLatitude();
        if (latitude != null) {
            di.l = latitude;
        }
        String longitude = instance.getLongitude();
        if (longitude != null) {
            di.m = longitude;
        }

        //保存设备信息
        Map o = (Map) spThreadLocal.get();
        o.put("updateDeviceInfo", di);
        return true;

    }

}
