/*
 * Extends CommonResult with two public paging fields, hasMore and lastFlag, which the list-style
 * results below inherit.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 列表型返回结果
 */
public class BaseQueryResult extends CommonResult implements Serializable {

    public boolean hasMore;             // 是否有更多数据
    public String  lastFlag;            // 业务侧翻页的flag
}
