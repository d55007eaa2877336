// Stand-in for the launcher's tab dress service (TabbarConfigService): the config server that hands
// out the tabs' own icons and title colours is not rebuilt, and no config names such a dress here,
// so no tab has one: each answer says so (success false) and every tab keeps its bundled dress.
package com.alipay.android.launcher.tabbar.stub;

import android.os.Bundle;

import com.alipay.android.launcher.tabbar.TabbarConfigModel;
import com.alipay.android.launcher.tabbar.TabbarConfigService;

public class NoDressTabbarConfigService extends TabbarConfigService {

    @Override
    public TabbarConfigModel getTabbarConfig(int tabIndex) {
        return new TabbarConfigModel();
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
}
