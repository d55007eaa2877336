/*
 * RPC interceptor that lets calls proceed except the mutual-friend RPC, which it cancels when the
 * user id from BaseHelperUtil no longer equals the userId recorded on the RecommendFriendsManager.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.text.TextUtils;

import com.alipay.mobile.common.rpc.impl.RpcInterceptorAdaptor;
import com.alipay.mobile.common.rpc.util.RpcInvokerUtil;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

final class RecommendFriendsRpcInterceptor extends RpcInterceptorAdaptor {

    final RecommendFriendsManager manager;

    RecommendFriendsRpcInterceptor(RecommendFriendsManager recommendFriendsManager) {
        this.manager = recommendFriendsManager;
    }

    @Override // com.alipay.mobile.common.rpc.impl.RpcInterceptorAdaptor
    public final boolean preHandle(Object obj, ThreadLocal threadLocal, byte[] bArr, Class cls, Method method, Object[] objArr, Annotation annotation, ThreadLocal threadLocal2) {
        // Every intercepted call is logged first, whatever its operation type.
        SocialLogger.info("SocialSdk_Sdk", "拉取推荐好友RPC，走到网络拦截器");
        // Abort the mutual-friend RPC when the logged-in account changed since the request began
        if (TextUtils.equals(RpcInvokerUtil.getOperationTypeValue(method, objArr), "alipay.mobile.relation.getMutualFriend") && !TextUtils.equals(BaseHelperUtil.obtainUserId(), this.manager.userId)) {
            // Returning false cancels this call; the error log records both the new and the old
            // user id, and obtainUserId is read again to build the message.
            StringBuilder sb = new StringBuilder("获取推荐好友列表，账号切换终止RPC,newUid=");
            SocialLogger.error("cm", sb.append(BaseHelperUtil.obtainUserId()).append(",oldUid=").append(this.manager.userId).toString());
            return false;
        }
        // Any other operation type, or a matching user id, lets the RPC continue.
        return true;
    }
}
