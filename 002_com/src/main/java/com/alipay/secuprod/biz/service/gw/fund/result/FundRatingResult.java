/*
 * Returns fund rating entries in one raw list.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundRatingResult extends CommonResult implements Serializable {

	/**
	 * 基金评级列表
	 */
	public List 	fundRatings;

}
