/*
 * Response model for one page of a bill list, adding to the CommonResult fields the page items, a
 * hasMore flag, the page type for the next query, paging data and string extras.
 */
package com.alipay.mobilebill.core.model.wealth;

import com.alipay.mobilebill.common.service.model.resp.PagingCondition;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 账单列表信息
 *
 */
public class WBillListInfo  extends CommonResult implements Serializable {

    /**
     * 是否有更多内容，false表示没有更多，即已经到最后一页
     */
    public boolean              hasMore;

    /**
     * 下一次进行分页查询时的查询页类型
     */
    public String               nextQueryPageType;

    /**
     * 列表内容项信息
     */
    public List<WealthBillListItem> billListItems;

    /**
     * 分页查询字段
     */
    public PagingCondition      paging;

    public Map<String,String>   extInfos;


}
