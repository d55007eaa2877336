package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * “我的基金”（在持和已结束全部持仓）资产信息
 */
public class AllStatusAssetInfoResult extends CommonResult implements Serializable {

	/**
	 * 在持仓状态下的基金资产总数量
	 */
	public int			holdStatusCount;
	/**
	 * 已结束持仓状态下的基金资产总数量
	 */
	public int			unholdStatusCount;

	/**
	 * 持仓状态下的基金资产总收益
	 */
	public String		holdStatusProfit;
	/**
	 * 已结束持仓状态下的基金资产总收益
	 */
	public String		unholdStatusProfit;
	/**
	 * 所有基金资产总收益
	 */
	public String		allItemsProfit;

    /**
     * 提示列表
     */
    public List tipList;

}
