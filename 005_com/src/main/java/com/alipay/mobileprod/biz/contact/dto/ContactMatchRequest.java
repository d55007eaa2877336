/*
 * Address-book match request: a dedup id and the last server match time.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class ContactMatchRequest extends BaseReqVO {
	
	/** 用于移动接口调用判重 */
	public String tid;
	
	/** 服务端通讯录匹配最新时间 */
	public long latestMatchTime;
}
