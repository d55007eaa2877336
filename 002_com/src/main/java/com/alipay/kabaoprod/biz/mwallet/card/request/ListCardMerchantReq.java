/*
 * Request parameters for listing card merchants in a city, with optional paging by page number and
 * size.
 */
package com.alipay.kabaoprod.biz.mwallet.card.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

public class ListCardMerchantReq extends ToString implements Serializable {

    /**
     * 是否需要分页
     */
    public boolean needPaging;

    /**
     * 城市名称
     */
    public String cityName;

    /**
     * 当前页号
     */
    public int pageNum;

    /**
     * 页大小
     */
    public int pageSize;
}
