/*
 * Product-detail response that pairs the product model with share data, extending CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bollywood;

import com.alipay.mobilewealth.biz.service.gw.model.bollywood.BollywoodProductInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.common.ShareInfo;

import java.io.Serializable;

/**
 * Bollywood理财产品详情
 */
public class BollywoodProductDetailResult extends CommonResult implements Serializable {

    /**
     * 理财产品详情
     */
    public BollywoodProductInfo productModel;

    /**
     * 分享信息
     */
    public ShareInfo shareInfo;
    
	/**
	 * Free-form String alongside shareInfo; no value is set or checked in this class.
	 */
	public String shareChannel;
	
}
