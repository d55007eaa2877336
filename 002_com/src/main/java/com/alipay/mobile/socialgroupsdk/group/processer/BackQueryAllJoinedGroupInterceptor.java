/*
 * Intercepts the background queryAllJoinedGroup RPC and vetoes it before it runs when the current
 * login id no longer matches the userId held by the owning GroupInfoProcesser. Every other
 * operation type passes through untouched.
 */
package com.alipay.mobile.socialgroupsdk.group.processer;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.impl.RpcInterceptorAdaptor;
import com.alipay.mobile.common.rpc.util.RpcInvokerUtil;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

final class BackQueryAllJoinedGroupInterceptor extends RpcInterceptorAdaptor {
    /**
     * The processer's userId is read on every call, so a later change to it affects the checks
     * that follow.
     */
    final GroupInfoProcesser processer;

    BackQueryAllJoinedGroupInterceptor(GroupInfoProcesser groupInfoProcesser) {
        this.processer = groupInfoProcesser;
    }

    // Aborts the background queryAllJoinedGroup RPC when the logged-in user changed since the query started
    @Override
    public final boolean preHandle(Object proxy, ThreadLocal retValue, byte[] retRawValue, Class clazz, Method method, Object[] args, Annotation annotation, ThreadLocal extParams) {
        // TextUtils.equals treats two nulls as equal, so a null current id and a null stored id
        // let the call proceed.
        if (TextUtils.equals(RpcInvokerUtil.getOperationTypeValue(method, args), "alipay.mobilechat.group.queryAllJoinedGroup") && !TextUtils.equals(BaseHelperUtil.obtainUserId(), this.processer.userId)) {
            LoggerFactory.getTraceLogger().error("gp", "back,queryAllJoinedGroup账号切换终止RPC,newId=" + BaseHelperUtil.obtainUserId() + ",oldUid=" + this.processer.userId);
            return false;
        }
        return true;
    }
}
