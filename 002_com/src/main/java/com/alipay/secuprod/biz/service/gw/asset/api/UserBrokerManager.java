package com.alipay.secuprod.biz.service.gw.asset.api;

import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdAttentionDataManageRequest;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdAttentionDataRequest;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdAttentionDataTransferRequest;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdOptionalDataCheckRequest;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdOptionalDataListRequest;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdOptionalDataManageRequest;
import com.alipay.secuprod.biz.service.gw.asset.result.OptionalStockResult;
import com.alipay.secuprod.biz.service.gw.asset.result.ProdAttentionDataResult;
import com.alipay.secuprod.biz.service.gw.asset.result.v2.ProdOptionalDataCheckResult;
import com.alipay.secuprod.biz.service.gw.asset.result.v2.ProdOptionalDataResult;
import com.alipay.secuprod.common.service.facade.result.CommonResult;
import com.alipay.stockassetcore.common.service.facade.request.OptionalStockListRequest;
import com.alipay.stockassetcore.common.service.facade.request.OptionalStockManageRequest;

/**
 * 经纪所属服务.
 */
public interface UserBrokerManager {

    /**
     * 经纪的自选股数据交互
     */
    public ProdAttentionDataResult queryAttentionDataListByUserId(ProdAttentionDataRequest request);

    /**
     * 经纪的自选股数据交互
     */
    public CommonResult manageAttentionDataList(ProdAttentionDataManageRequest request);

    /**
     * 经纪的自选股数据交互
     */
    public ProdAttentionDataResult transferAttentionDataList(
                                                             ProdAttentionDataTransferRequest request);

    /**
     * 自选股数据交互
     */
    public ProdOptionalDataResult queryOptionDataListByUserId(ProdOptionalDataListRequest request);

    /**
     * 自选股数据交互
     */
    public ProdOptionalDataResult manageOptionalData(ProdOptionalDataManageRequest request);

    /**
     * 检查自选股
     */
    public ProdOptionalDataCheckResult checkOptionalData(ProdOptionalDataCheckRequest request);

    /**
     * 添加默认自选股
     */
    public OptionalStockResult addDefaultOptionalStock();

    /**
     * 查询推荐股票列表
     */
    public OptionalStockResult queryRecommendStockList();

    /**
     * 查询自选股
     */
    public OptionalStockResult queryOptionalStockListByUserId(OptionalStockListRequest request);

    /**
     * 管理自选股
     */
    public OptionalStockResult manageOptionalStock(OptionalStockManageRequest request);
}
