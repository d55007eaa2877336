/*
 * Paged product-list response with two raw lists, recommended and common, and its own next-page
 * flag besides CommonPageResult's fields.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bollywood;

import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;

/**
 * 理财产品查询服务
 */
public class BollywoodProductListResult extends CommonPageResult implements Serializable {

    /**
     * 是否有下一页数据
     */
    public boolean hasNextPage;
    /**
     * 推荐理财产品列表
     */
    public List listRecommend;

    /**
     * 理财产品列表
     */
    public List listCommon;

    
    /**
     * Plain String with no fixed set of values here.
     */
    public String productMode;

}
