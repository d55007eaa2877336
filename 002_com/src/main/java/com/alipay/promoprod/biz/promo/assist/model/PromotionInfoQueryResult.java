package com.alipay.promoprod.biz.promo.assist.model;

import java.util.List;

/**
 * 促销主体查询结果
 */
public class PromotionInfoQueryResult {

    /**
     * Null by default, and promotionInfos is null rather than an empty list.
     */
    public PublicResult              publicResult   = null;

    public List                      promotionInfos;//促销信息列表
}
