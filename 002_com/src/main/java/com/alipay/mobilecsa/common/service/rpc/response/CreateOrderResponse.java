/*
 * Response returning the trade number of a created payment order over the common envelope.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;

public class CreateOrderResponse extends BaseRpcResponse implements Serializable {

    /**
     * 支付单的流水号
     */
    public String             tradeNo;

}
