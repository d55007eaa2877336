package com.alipay.promoprod.biz.promo.assist.model;

/**
 * 促销详情查询结果
 */
public class PromotionDetailQueryResult {

    /**
     * Starts null, unlike the success defaults inside PublicResult.
     */
    public PublicResult   publicResult   = null;

    public PromotionDetail promotionDetail;
}
