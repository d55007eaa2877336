/*
 * Declares one call with no arguments, so the caller passes no explicit user or filter.
 */
package com.alipay.mobilebill.biz.rpc.bill.tag;

import com.alipay.mobilebill.common.service.model.resp.tag.QueryUserTagInfoRes;

public interface QueryUserBillTagRPCService {

	/**
	 * 进行用户标签信息的查询:包括默认标签库的所有标签的分类信息
	 * @return 标签以及用户自定义的标签信息列表
	 */
	public QueryUserTagInfoRes queryUserTagInfo();

}
