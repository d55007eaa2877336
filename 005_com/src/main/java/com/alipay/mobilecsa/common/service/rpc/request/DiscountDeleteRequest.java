package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 删除已经领取卡券的结构.
 * 
 * 
 */
public class DiscountDeleteRequest extends BaseRpcRequest implements Serializable {

    /**
     * 卡券流水号.
     */
    public String serialNumber;

    /**
     * 业务号.
     */
    public String itemTicketid;

    /**
     * 商户号.
     */
    public String partnerId;
}
