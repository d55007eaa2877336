/*
 * Supplies the share dialog's alert text by looking up the given key in the config service, and
 * returns null when that service can't be found.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.share.ShareAlert;
import com.alipay.mobile.framework.AlipayApplication;

class ConfigShareAlert implements ShareAlert {
    /**
     * Only stored here; loadAlert never reads it.
     */
    final TabLauncherValve valve;

    ConfigShareAlert(TabLauncherValve valve) {
        this.valve = valve;
    }

    public String loadAlert(String data) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            return configService.getConfig(data);
        }
        return null;
    }
}
