package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;

/**
 * response for picking a user discount
 */
public class DiscountApplyResponse extends BaseRpcResponse implements Serializable {

    //券的ID
    public String itemTicketId;

}
