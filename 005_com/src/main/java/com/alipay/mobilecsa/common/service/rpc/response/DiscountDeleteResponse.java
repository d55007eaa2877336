package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;

/**
 * response for deleting a user discount
 */
public class DiscountDeleteResponse extends BaseRpcResponse implements Serializable {

    //券的ID
    public String itemTicketId;

}
