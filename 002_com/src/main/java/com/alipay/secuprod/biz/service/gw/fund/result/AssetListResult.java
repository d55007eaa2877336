/*
 * Returns a list of fund asset records with their total count and the latest unpaid transaction
 * id.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 基金资产列表结果类
 */
public class AssetListResult extends CommonResult implements Serializable {

	/**
	 * Raw List, so readers must cast each element themselves.
	 */
	public List	assetBaseDOs;
	/**
	 * 总的项目数
	 */
	public int					totalItems	= 0;

	/**
	 * 最近一笔未付款的交易号
	 */
	public String				lastestUnPayedTransactionId;

}
