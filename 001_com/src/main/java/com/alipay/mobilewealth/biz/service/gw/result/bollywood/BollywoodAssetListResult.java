package com.alipay.mobilewealth.biz.service.gw.result.bollywood;

import com.alipay.mobilewealth.biz.service.gw.model.bollywood.BollywoodAssetInfo;
import com.alipay.mobilewealth.biz.service.gw.model.bollywood.BollywoodAssetTradeInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;

/**
 * 资产详情
 */
public class BollywoodAssetListResult extends CommonPageResult implements Serializable{

	/**
	 * 总资产
	 */
	public String totalAsset;
	/**
	 * 交易记录
	 */
	public BollywoodAssetTradeInfo assetTradeInfo;

	/**
	 * 资产详情
	 */
	public List<BollywoodAssetInfo> bollywoodAssetList;
}
