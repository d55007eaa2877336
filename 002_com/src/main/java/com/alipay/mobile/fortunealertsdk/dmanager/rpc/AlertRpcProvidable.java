/*
 * Hooks supplied by the host for alert RPCs: an operation type, a run config per context and rpc
 * type, a check on sending, and the synchronous call that turns a RequestPB into a ResponsePB,
 * which RpcTaskRunnable invokes.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.finaggexpbff.alert.RequestPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.JudgeSendRpcParams;

public interface AlertRpcProvidable {
    String getOperationType(AlertRequestContext alertRequestContext);

    RpcRunConfig getRpcRunConfig(AlertRequestContext alertRequestContext, int i);

    boolean isForbiddenSendRpc(AlertRequestContext alertRequestContext, JudgeSendRpcParams judgeSendRpcParams);

    ResponsePB requestListData(AlertRequestContext alertRequestContext, RequestPB requestPB);
}
