package com.alipay.mobilebill.core.model.wealth;

import com.alipay.mobilebill.common.service.model.resp.PagingCondition;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 账单列表结果
 *
 */
public class WBillListInfo extends CommonResult implements Serializable {

    /** true-有更多数据，false-没更多数据 **/
    public boolean       hasMore;

    /** 分页用实体 **/
    public PagingCondition paging;

    /** 账户月列表 **/
    public List        billListItems;

    /** 扩展统计字段 **/
    public Map       extInfos;

    /** 下一次查询的类型 **/
    public String        nextQueryPageType;
}
