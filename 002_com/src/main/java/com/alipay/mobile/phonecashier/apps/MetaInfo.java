package com.alipay.mobile.phonecashier.apps;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the cashier's account-auth, deposit, local-view and settings apps under their id constants.
 * The bundle config must name this package for the framework to register them.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription accountAuthApp = new ApplicationDescription();
        accountAuthApp.setName("AccountAuthApp");
        accountAuthApp.setClassName(AccountAuthApp.class.getName());
        accountAuthApp.setAppId(AccountAuthApp.ID);
        addApplication(accountAuthApp);

        ApplicationDescription despositApp = new ApplicationDescription();
        despositApp.setName("DespositApp");
        despositApp.setClassName(DespositApp.class.getName());
        despositApp.setAppId(DespositApp.ID);
        addApplication(despositApp);

        ApplicationDescription localViewApp = new ApplicationDescription();
        localViewApp.setName("LocalViewApp");
        localViewApp.setClassName(LocalViewApp.class.getName());
        localViewApp.setAppId(LocalViewApp.ID);
        addApplication(localViewApp);

        ApplicationDescription settingsApp = new ApplicationDescription();
        settingsApp.setName("MspSettingsApp");
        settingsApp.setClassName(MspSettingsApp.class.getName());
        settingsApp.setAppId(MspSettingsApp.SETTING_APP_ID);
        addApplication(settingsApp);
    }
}
