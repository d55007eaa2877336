/*
 * One RPC response, together with its change status and the request that produced it.
 * responseChangeStatus starts as an empty instance, so it is non-null unless it is reassigned.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertRpcRequest;

/**
 * Response
 * 
 *
 */
public class AlertResponse {
    public int             rpcType;
    public ResponseChangeStatus responseChangeStatus = new ResponseChangeStatus();
    public ResponsePB      responsePB;

    /** 标记是否使用了备份数据 **/
    public boolean isBackupsData;

    //记录相应的请求
    public AlertRpcRequest alertRpcRequest;

    /**
     * Leaves out isBackupsData and alertRpcRequest.
     */
    @Override
    public String toString() {
        return "AlertResponse{" + "rpcType=" + rpcType + ", responseChangeStatus="
                + responseChangeStatus + ", responsePB=" + responsePB + '}';
    }
}
