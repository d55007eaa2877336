/*
 * Paged asset-list response holding trade account info, an untyped asset list and a total, plus
 * the paging fields inherited from CommonPageResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bollywood;

import com.alipay.mobilewealth.biz.service.gw.model.bollywood.BollywoodAssetTradeInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;

/**
 * Bollywood我的资产列表
 */
public class BollywoodAssetListResult extends CommonPageResult implements Serializable {

    /**
     * 我的交易账户
     */
    public BollywoodAssetTradeInfo assetTradeInfo;

    /**
     * 我的资产列表
     */
    public List bollywoodAssetList;
    
    /**
     * Total kept as a String; nothing here parses or checks it.
     */
    public String totalAsset;
    
}
