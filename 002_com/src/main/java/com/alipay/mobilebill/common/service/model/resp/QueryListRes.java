/*
 * Serializable list-query result: adds untyped list, paging, extension map and more-data fields to
 * the flag, integer code and description of OperateRes.
 */
package com.alipay.mobilebill.common.service.model.resp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 明细数据列表相关接口返回对象
 */
public class QueryListRes extends OperateRes implements Serializable {
	
	/** 返回的账单列表 */
	public List billListItems;
	/** 分页查询条件 */
	public PagingCondition paging;
	/** 扩展字段 */
	public Map extInfos;

	/** 是否还有更多数据 */
	public boolean hasMore;
	/** 下一次查询的页面类型 */
	public String nextQueryPageType;

	public QueryListRes() {
	}
}
