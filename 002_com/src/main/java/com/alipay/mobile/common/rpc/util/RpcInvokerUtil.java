package com.alipay.mobile.common.rpc.util;

import com.alipay.mobile.framework.service.annotation.OperationType;

import java.lang.reflect.Method;

/**
 * Helpers for an RPC call in progress.
 */
public class RpcInvokerUtil {

    /**
     * The operation a facade method stands for: the value of its @OperationType, or null.
     */
    public static String getOperationTypeValue(Method method, Object[] args) {
        if (method == null) {
            return null;
        }
        OperationType operationType = method.getAnnotation(OperationType.class);
        return operationType == null ? null : operationType.value();
    }
}
