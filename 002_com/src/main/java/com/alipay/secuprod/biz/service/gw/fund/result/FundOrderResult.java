/*
 * A PageResult subtype with a page of fund orders, a tip, the sort rule applied to the list and
 * the fund type.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.PageResult;

import java.io.Serializable;
import java.util.List;

public class FundOrderResult extends PageResult implements Serializable {

	/**
	 * 提示
	 */
	public String tip;


	/**
	 * 基金交易列表
	 */

	public List fundOrderList;

	/**
	 * 基金交易列表排序的规则
	 */

	public String sortRule;

	/**
	 * 基金类型
	 */

	public String fundType;

}
