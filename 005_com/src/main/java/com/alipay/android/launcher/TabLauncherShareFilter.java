/*
 * Supplies share-dialog filter text by looking up the given key in ConfigService, returning null
 * when the service isn't registered and otherwise whatever the service returns for that key.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.share.ShareFilter;
import com.alipay.mobile.framework.AlipayApplication;

class TabLauncherShareFilter implements ShareFilter {

    @Override
    public String loadFilter(String configKey) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            return configService.getConfig(configKey);
        }
        return null;
    }
}
