/*
 * RPC interceptor that refuses the upload call once the logged-in user no longer matches the
 * uploader's userId, so contacts are not uploaded for an account that was switched away from.
 * Every other operation passes through unchanged.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.impl.RpcInterceptorAdaptor;
import com.alipay.mobile.common.rpc.util.RpcInvokerUtil;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 处理业务层丢弃切换账号请求
 * 
 */
final class UploadRpcInterceptor extends RpcInterceptorAdaptor {
    final MobileContactUploader uploader;

    UploadRpcInterceptor(MobileContactUploader mobileContactUploader) {
        this.uploader = mobileContactUploader;
    }
    
    @Override
    public final boolean preHandle(Object target, ThreadLocal resultHolder, byte[] rawResult, Class clazz, Method method, Object[] args, Annotation annotation, ThreadLocal extParams) {
        if (TextUtils.equals(RpcInvokerUtil.getOperationTypeValue(method, args), "alipay.mobile.relation.pb.upload")) {
            // TextUtils.equals treats two nulls as equal, so a null current id with a null userId
            // lets the call go on. A mismatch is logged with both ids and the call is refused.
            if(!TextUtils.equals(BaseHelperUtil.obtainUserId(), this.uploader.userId)){
                LoggerFactory.getTraceLogger().error("cm", "upload账号切换终止RPC,newUid="+BaseHelperUtil.obtainUserId()+",oldUid="+this.uploader.userId);
                return false;            	
            }
        }else {
            return true;
        }
        return true;
    }

}
