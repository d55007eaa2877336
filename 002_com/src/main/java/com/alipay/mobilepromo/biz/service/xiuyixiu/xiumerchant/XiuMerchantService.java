package com.alipay.mobilepromo.biz.service.xiuyixiu.xiumerchant;

import com.alipay.mobilepromo.biz.service.xiuyixiu.model.XiuMerchantReq;
import com.alipay.mobilepromo.biz.service.xiuyixiu.model.XiuMerchantResult;

/**
 * 锈一锈商家端后台接口
 */
public interface XiuMerchantService {

    /**模拟锈一锈用户 **/
    public XiuMerchantResult xiuMerchant(XiuMerchantReq xiuMerchantReq);

}
