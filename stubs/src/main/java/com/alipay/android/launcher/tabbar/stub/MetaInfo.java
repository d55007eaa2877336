/*
 * Declares the stand-in for the launcher's tab dress service (its config server is not rebuilt)
 * to the framework, the way a bundle's MetaInfo declares its services: found by its interface's
 * class name and created on its first lookup.
 */
package com.alipay.android.launcher.tabbar.stub;

import com.alipay.android.launcher.tabbar.TabbarConfigService;
import com.alipay.mobile.framework.BaseMetaInfo;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(TabbarConfigService.class, NoDressTabbarConfigService.class);
    }
}
