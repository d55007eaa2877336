/*
 * Response to the pre-payment calculation, with discount lists split by source, remaining and
 * original amounts as strings, and a preCalculateId; the lists are raw, so their element types are
 * set only by the code that fills and reads them.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class CalculatePayPreResponse extends BaseRpcResponse implements Serializable{
    
    /**
     * 商户能使用的优惠信息
     */
    public List                      merchantDiscountList;
    
    /**
     * 第三方能使用的优惠信息
     */
    public List                      alipayDiscountList;
    
    /**
     * 还需要支付的钱
     */
    public String                    remainderAmount;
    
    /**
     * 原价
     */
    public String                    totalCost;
    
    /**
     * 不可优惠的金额
     */
    public String                    noDiscountCost;
    
    public String                    preCalculateId;
}
