/*
 * Handles an environment-change callback by looking up the config service through NebulaBiz and
 * writing a debug log line when that lookup returns one; a null lookup only skips the log.
 */
package com.alipay.mobile.nebulabiz.dev;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.nebula.env.H5EnvChangeCallback;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5EnvChangeCallbackImpl implements H5EnvChangeCallback {
    @Override
    public void getChangeCallback(String newEnv) {
        ConfigService cs = (ConfigService) NebulaBiz.findServiceByInterface(ConfigService.class.getName());
        if (cs != null) {
            H5Log.d("H5EnvChangeCallback loadConfigImmediately");
        }
    }
}
