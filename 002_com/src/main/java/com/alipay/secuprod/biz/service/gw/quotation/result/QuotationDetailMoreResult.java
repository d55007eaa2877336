package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/***
 * 更多结果
 */
public class QuotationDetailMoreResult extends CommonResult implements Serializable {
	/**
	 * 行情详情更多类型 - 行情/财务/新闻/关联
	 */
	public String           quotationDetailType;

	/**
	 * market
	 * 		HK(港股) / SH(上证) / SZ(深证) / BJ(北交) / US(美股) 
	 */
	public String market;
	/**
	 * 更多--行情详情数据  列表
	 */
	public List quotationBizModels;
	
	/**
	 *  更多--非行情数据  列表
	 */
	public List financeBizModels;
}
