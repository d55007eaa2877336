/*
 * Result extending CommonResult with total and unread counts, both 0 unless set, and two schema
 * strings, alipaySchema and schema.
 */
package com.alipay.secuprod.biz.service.gw.community.result.forum;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class ForumRedPointResultV5 extends CommonResult implements Serializable {

	public int					totalCount;

	public String				alipaySchema;
	public int					unreadCount;
	public String				schema;
}
