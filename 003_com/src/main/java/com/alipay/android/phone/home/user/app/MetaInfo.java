package com.alipay.android.phone.home.user.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the home's adapter (20001123), market (20000081) and my-setting (20000725) apps under the
 * ids their classes finish themselves by. The bundle config must name this package for them to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription homeAdapterApp = new ApplicationDescription();
        homeAdapterApp.setName("HomeAdapterApp");
        homeAdapterApp.setClassName(HomeAdapterApp.class.getName());
        homeAdapterApp.setAppId("20001123");
        addApplication(homeAdapterApp);

        ApplicationDescription marketApp = new ApplicationDescription();
        marketApp.setName("MarketApp");
        marketApp.setClassName(MarketApp.class.getName());
        marketApp.setAppId("20000081");
        addApplication(marketApp);

        ApplicationDescription mySettingApp = new ApplicationDescription();
        mySettingApp.setName("MySettingApp");
        mySettingApp.setClassName(MySettingApp.class.getName());
        mySettingApp.setAppId("20000725");
        addApplication(mySettingApp);
    }
}
