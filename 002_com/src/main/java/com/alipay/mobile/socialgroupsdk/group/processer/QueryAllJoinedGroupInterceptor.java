/*
 * Guards the queryAllJoinedGroup operation. The call runs only while the current login id equals
 * the userId held by the linked GroupInfoProcesser; otherwise both ids are logged and the call is
 * refused. The check matches the background variant, and only the log text lacks its "back,"
 * prefix.
 */
package com.alipay.mobile.socialgroupsdk.group.processer;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.impl.RpcInterceptorAdaptor;
import com.alipay.mobile.common.rpc.util.RpcInvokerUtil;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

final class QueryAllJoinedGroupInterceptor extends RpcInterceptorAdaptor {
    final GroupInfoProcesser processer;

    QueryAllJoinedGroupInterceptor(GroupInfoProcesser groupInfoProcesser) {
        this.processer = groupInfoProcesser;
    }

    // Aborts the queryAllJoinedGroup RPC when the logged-in user changed since the query started
    @Override
    public final boolean preHandle(Object proxy, ThreadLocal retValue, byte[] retRawValue, Class clazz, Method method, Object[] args, Annotation annotation, ThreadLocal extParams) {
        // The operation type is tested first, so user ids are fetched only for this operation, and
        // unrelated RPCs fall through to the return true below.
        if (TextUtils.equals(RpcInvokerUtil.getOperationTypeValue(method, args), "alipay.mobilechat.group.queryAllJoinedGroup") && !TextUtils.equals(BaseHelperUtil.obtainUserId(), this.processer.userId)) {
            LoggerFactory.getTraceLogger().error("gp", "queryAllJoinedGroup账号切换终止RPC,newId=" + BaseHelperUtil.obtainUserId() + ",oldUid=" + this.processer.userId);
            return false;
        }
        return true;
    }
}
