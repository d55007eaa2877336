/*
 * Holds the fund home data a screen renders: base asset account info, fund info, the profit chart
 * series and a string map of extras. These sit on top of the result code, description, view, show
 * type and success flag inherited from CommonResult. FundMainFamilyActivityAdapter fills one from
 * a family home-info result.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundBaseAssetAccountInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundProfitChartInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FundMainDataModel extends CommonResult implements Serializable {
    public FundBaseAssetAccountInfo baseAssetAccountInfo;
    public Map<String, String> extras;
    public FundInfo fundInfo;
    public List<FundProfitChartInfo> profitChartInfoList;

    public FundMainDataModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
