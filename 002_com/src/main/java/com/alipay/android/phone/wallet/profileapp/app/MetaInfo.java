package com.alipay.android.phone.wallet.profileapp.app;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the profile app under 20000283, the id its profile callers start, and 20000723, the
 * privacy id it routes on. The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(ProfileApp.class, "20000283");
        addApplication(ProfileApp.class, "20000723");
    }
}
