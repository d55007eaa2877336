/*
 * Supplies the share dialog's filter text by looking up the given key in the config service, and
 * returns null when that service can't be found.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.share.ShareFilter;
import com.alipay.mobile.framework.AlipayApplication;

class ConfigShareFilter implements ShareFilter {
    /**
     * Only stored here; loadFilter never reads it.
     */
    final TabLauncherValve valve;

    ConfigShareFilter(TabLauncherValve valve) {
        this.valve = valve;
    }

    public String loadFilter(String data) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            return configService.getConfig(data);
        }
        return null;
    }
}
