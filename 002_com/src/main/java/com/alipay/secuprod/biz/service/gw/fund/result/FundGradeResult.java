/*
 * Returns the grade entries for one fund code, held in a raw list.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundGradeResult extends CommonResult implements Serializable {

	/**
	 * 基金编码
	 */
	public String				fundCode;

	/**
	 * 基金分级列表
	 */
	public List 	fundGrades;

}
