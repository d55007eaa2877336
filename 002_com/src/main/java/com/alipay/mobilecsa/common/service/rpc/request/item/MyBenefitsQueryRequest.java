/*
 * Request body for a benefits query scoped by shop id, with an untyped extInfo map and a
 * dtLogMonitor string.
 */
package com.alipay.mobilecsa.common.service.rpc.request.item;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;
import java.util.Map;

public class MyBenefitsQueryRequest extends BaseRpcRequest implements Serializable {

    public Map extInfo;

    /**
     * 门店ID
     * @mock 283184818321
     */
    public String shopId;

    public String dtLogMonitor;
}
