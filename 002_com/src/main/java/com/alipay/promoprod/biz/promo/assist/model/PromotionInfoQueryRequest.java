package com.alipay.promoprod.biz.promo.assist.model;

public class PromotionInfoQueryRequest {

    public String userId;// 要查询的用户id
    public String promotionStatus;// 促销状态
    /**
     * Both paging fields default to 0 when the caller leaves them unset.
     */
    public int    pageNum    = 0;// 页数
    public int    pageSize   = 0;// 每页记录数

}
