package com.alipay.mobilebill.common.service.model.req;

import com.alipay.mobilebill.common.service.model.resp.PagingCondition;

import java.io.Serializable;
import java.util.Map;

/**
 * 列表查询请求
 * 
 */
public class QueryListReq extends BaseRequest implements Serializable {

	/** 查询分页条件 */
	public PagingCondition paging;

	/** 需要查询所属的模块 */
	public String pageType;

	/** 设置请求的客户端类目 */
	public String category;

	/** 设置请求的搜索关键字 */
	public String searchKeyWords;

	/** 是否需要按月分割列表数据 */
	public boolean needMonthSeparator;

	/** 设置请求的扩展字段 */
	public Map extInfos;
}
