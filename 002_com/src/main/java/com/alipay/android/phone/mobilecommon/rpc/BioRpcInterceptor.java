/*
 * Passes every RPC call through the pre- and post-invocation hooks unchanged. Failures from five
 * gateway facades are rethrown as BioRpcException, so they reach the caller as the bio exception
 * type.
 */
package com.alipay.android.phone.mobilecommon.rpc;

import com.alipay.bid.common.service.facade.gw.alive.AliveImgAndBehavLogUploadFacade;
import com.alipay.bid.common.service.facade.gw.config.FaceClientConfigGwFacade;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwFacade;
import com.alipay.bis.common.service.facade.gw.zim.ZimDispatchPbGwFacade;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

public class BioRpcInterceptor implements RpcInterceptor {

    @Override
    public boolean preHandle(Object proxy, ThreadLocal<Object> context, byte[] data, Class<?> clazz, Method method, Object[] args, Annotation rpcTraceConext, ThreadLocal<Map<String, Object>> rpcStartTime) {
        // Returns true without reading any argument.
        return true;
    }

    @Override
    public boolean postHandle(Object proxy, ThreadLocal<Object> context, byte[] data, Class<?> clazz, Method method, Object[] args, Annotation rpcTraceConext) {
        return true;
    }

    @Override
    public boolean exceptionHandle(Object proxy, ThreadLocal<Object> context, byte[] data, Class<?> clazz, Method method, Object[] args, RpcException e, Annotation rpcTraceConext) {
        // Matching is by exact class identity. Two different BisUploadGwFacade classes from
        // separate packages are listed, so the second one is fully qualified.
        if (clazz == ZimDispatchPbGwFacade.class
        		|| clazz == BisUploadGwFacade.class
        		|| clazz == AliveImgAndBehavLogUploadFacade.class
        		|| clazz == FaceClientConfigGwFacade.class
        		|| clazz == com.alipay.bis.common.service.facade.gw.upload.BisUploadGwFacade.class) {
            // Throwing here replaces the framework's RpcException with the wrapper, keeping its
            // code and message.
            throw new BioRpcException(e);
        }

        // Exceptions from any other facade are not rethrown; the method returns true.
        return true;
    }
}
