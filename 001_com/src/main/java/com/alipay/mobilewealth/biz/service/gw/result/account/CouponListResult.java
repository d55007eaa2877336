package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.biz.service.gw.model.account.CouponInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 券列表返回
 */
public class CouponListResult extends CommonPageResult implements Serializable{

	/**
	 * 每一条券信息
	 */
	public List<CouponInfo> couponInfoList;

	/**
	 * 扩展属性
	 */
	public Map<String, String> contextMap;

}
