package com.alipay.android.launcher.tabbar;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Hands out the configured dress of the launcher's tabs, by tab index (0 home … 3 fortune).
 */
public abstract class TabbarConfigService extends ExternalService {

    public abstract TabbarConfigModel getTabbarConfig(int tabIndex);
}
