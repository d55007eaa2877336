/*
 * Reports whether the user supports a fund manager and how many users do; supported defaults to
 * false.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundSupportResult extends CommonResult implements Serializable {

	/**
	 * 当前基金经理是否被用户支持。
	 * true —— 已支持
	 * false —— 未支持
	 */
	public boolean supported;

	/**
	 * 基金经理被支持的人数
	 */
	public int     supportCount;

}
