/*
 * Serializable home-info result extending CommonResult with a FundInfo, a FundBaseAssetAccountInfo
 * and a raw list for profit chart entries. It only holds data and declares no methods.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundBaseAssetAccountInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 基金首页信息查询返回结果
 */
public class FundHomeInfoV1226Result extends CommonResult implements Serializable {

    public FundInfo                   fundInfo;
    public FundBaseAssetAccountInfo   fundBaseAssetAccountInfo;
    public List                       fundProfitChartInfoList;
}
