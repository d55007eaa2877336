package com.alipay.mobilebill.common.service.model.resp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 账单列表查询的返回实体
 */
public class QueryListRes extends OperateRes implements Serializable {
    /**
     * 账单列表项集合
     */
    public List<SingleListItem> billListItems;

    /**
     * 分页相关信息
     */
    public PagingCondition      paging;

    /**
     * 是否有更多数据
     */
    public boolean              hasMore;
    /**
     * 下月查询的类型：往前翻页、往后翻页
     */
    public String               nextQueryPageType;
    /**
     * 扩展信息
     */
    public Map<String, String>  extInfos;

}
