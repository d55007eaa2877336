/*
 * Address-book match result: the server's newest match time and the matched mobile bindings, which
 * are null when nothing matched.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.biz.contact.model.MobileBindingInfo;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.List;

public class ContactMatchResponse extends BaseRespVO {
	/** 服务端通讯录匹配最新支付宝返回时间 */
	public long latestMatchTime;
	
	/** 为null时，代表没有匹配到的支付宝用户 */
	public List<MobileBindingInfo> mobileBindingList;
}
