package com.alipay.promoprod.biz.promo.assist.model;

import com.alipay.promoprod.common.service.facade.assist.model.PromotionInfo;

/**
 * 促销详情
 */
public class PromotionDetail {

    /**
     * The only field; it stays null until populated.
     */
    public PromotionInfo promotionInfo;

}
