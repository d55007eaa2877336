package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundBaseAssetAccountInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundProfitChartInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 新玩法的结果
 */
public class FundHomeInfoV1226Result extends CommonResult implements Serializable {
    /**
     * 各种状态
     */
    public FundBaseAssetAccountInfo fundBaseAssetAccountInfo;
    /**
     * 基金总体情况
     */
    public FundInfo fundInfo;
    /**
     * push画图配置
     */
    public List<FundProfitChartInfo> fundProfitChartInfoList;
}
