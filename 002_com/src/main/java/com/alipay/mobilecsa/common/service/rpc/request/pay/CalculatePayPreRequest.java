/*
 * Request body for a pre-payment calculation; amounts travel as strings, and shopId and partnerId
 * are inherited through ShopAndPIdRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request.pay;

import com.alipay.mobilecsa.common.service.rpc.request.share.ShopAndPIdRequest;

import java.io.Serializable;

public class CalculatePayPreRequest extends ShopAndPIdRequest implements Serializable {

    /**
     * 订单总金额
     */
    public String             totalCost;

    /**
     * 不参与优惠的金额
     */
    public String             noDiscountCost;

    /**
     * 预下单请求的缓存id
     */
    public String             preQueryId;
    
    /**
     * QueryPayPreRequest carries the same productCode and pageTraceId pair.
     */
    public String productCode;
    
    public String pageTraceId;
}
