package com.alipay.android.phone.home.user.app;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the home's adapter (20001123), market (20000081) and my-setting (20000725) apps under the
 * ids their classes finish themselves by. The bundle config must name this package for them to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(HomeAdapterApp.class, "20001123");
        addApplication(MarketApp.class, "20000081");
        addApplication(MySettingApp.class, "20000725");
    }
}
