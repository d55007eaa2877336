package com.alipay.mobile.fund.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the fund app under app id 20000032, the id that FundTransferOutActivity starts with isOpenedFund.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription fundApp = new ApplicationDescription();
        fundApp.setName("FundApp");
        fundApp.setClassName(FundApp.class.getName());
        fundApp.setAppId("20000032");
        addApplication(fundApp);

        // 20000239 is the family id that FundAppManager gives the family adapter.
        ApplicationDescription familyFundApp = new ApplicationDescription();
        familyFundApp.setName("FamilyFundApp");
        familyFundApp.setClassName(FamilyFundApp.class.getName());
        familyFundApp.setAppId("20000239");
        addApplication(familyFundApp);
    }
}
