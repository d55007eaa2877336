package com.alipay.mobile.fund.app;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the fund app under app id 20000032, the id that FundTransferOutActivity starts with isOpenedFund.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(FundApp.class, "20000032");

        // 20000239 is the family id that FundAppManager gives the family adapter.
        addApplication(FamilyFundApp.class, "20000239");
    }
}
