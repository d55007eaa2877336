package com.alipay.mobilewealth.biz.service.gw.result.bollywood;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * Bollywood理财购买预处理
 */
public class BollywoodTradeOrderResult extends CommonResult implements Serializable {

    /**
     * 产品预期收益
     */
    public String expectRate;

    /**
     * 总额度
     */
    public String assetTotalAmount;

    /**
     * 产品到期日
     */
    public String dueDate;

    /**
     * 增值保障URL
     */
    public String guaranteeUrl;
    
}
