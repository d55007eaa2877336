/*
 * A PageResult subtype that carries one fund's code and its dividend records as a raw list.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.PageResult;

import java.io.Serializable;
import java.util.List;

public class FundDividendResult extends PageResult implements Serializable {

	/**
	 * 基金编码
	 */
	public String				fundCode;

	/**
	 * 分红列表
	 */
	public List  fundDividends;

}
