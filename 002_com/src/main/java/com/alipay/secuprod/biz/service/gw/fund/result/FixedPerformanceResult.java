/*
 * A page-based result, extending PageResult, that carries a list of fixed-investment performance
 * entries and a tip string.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.PageResult;

import java.io.Serializable;
import java.util.List;

public class FixedPerformanceResult extends PageResult implements Serializable {

	/**
     * 定投业绩列表
     */
	public List fixedPerformances;

    /**
     * 提示
     */
	public String				tip;

}
