/*
 * Carries one alert RPC request to the task manager. The constructor taking a request context
 * copies that context's refresh type and origin card type ids into this object. The no-argument
 * constructor leaves them empty for callers to fill in. The inherited delay time decides whether
 * the request is processed at once or later.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;

import java.util.HashSet;
import java.util.Set;

public final class AlertRpcRequest extends BaseRpcRequest2 {

    /**
     * rpc type
     */
    public int rpcType;

    /**
     * the set of card type ids
     */
    public final Set cardTypeIds;
    public AlertRequestContext alertRequestContext;

    /**
     * refresh type
     */
    public String refreshType;

    /**
     * request callback
     */
    public AlertResultCallback alertRequestCallback;

    public AlertRpcRequest() {
        cardTypeIds = new HashSet();
    }

    public AlertRpcRequest(AlertRequestContext requestContext) {
        this.alertRequestContext = requestContext;
        this.refreshType = requestContext.refreshType;
        cardTypeIds = new HashSet();
        // A null id list leaves the set empty instead of passing null to addAll.
        if (requestContext.originCardTypeIdList != null) {
            cardTypeIds.addAll(requestContext.originCardTypeIdList);
        }
    }

    @Override
    public final String toString() {
        return "AlertRpcRequest{" +
                "delayTime=" + delayTime +
                ", rpcType=" + rpcType +
                ", cardTypeIdList=" + cardTypeIds +
                ", alertRequestContext=" + alertRequestContext +
                ", refreshType='" + refreshType + '\'' +
                ", alertRequestCallback=" + alertRequestCallback +
                '}';
    }

}
