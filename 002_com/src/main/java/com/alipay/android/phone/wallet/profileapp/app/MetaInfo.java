package com.alipay.android.phone.wallet.profileapp.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the profile app under 20000283, the id its profile callers start, and 20000723, the
 * privacy id it routes on. The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription profileApp = new ApplicationDescription();
        profileApp.setName("ProfileApp");
        profileApp.setClassName(ProfileApp.class.getName());
        profileApp.setAppId("20000283");
        addApplication(profileApp);

        ApplicationDescription privacyApp = new ApplicationDescription();
        privacyApp.setName("ProfileApp");
        privacyApp.setClassName(ProfileApp.class.getName());
        privacyApp.setAppId("20000723");
        addApplication(privacyApp);
    }
}
