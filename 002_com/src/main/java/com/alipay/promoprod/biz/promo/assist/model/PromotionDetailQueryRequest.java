package com.alipay.promoprod.biz.promo.assist.model;

/**
 * 促销详情查询请求
 */
public class PromotionDetailQueryRequest {

    public String promotionId;//促销ID

    /**
     * Has no default, so it is null when the caller omits it.
     */
    public String userId;

}
