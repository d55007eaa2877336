/*
 * Base for classes that read remote config values.
 */
package telvilix.helper;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;

abstract class ConfigReader {
    protected String tag = "MERCHANTFLOW-CONFIG";

    /**
     * Fetches the value for key str from ConfigService and logs the key and value under tag.
     */
    protected final String getConfig(String str) {
        ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
        String config;
        // Without a ConfigService, null is returned and nothing is logged; ProtocolConfigLoader
        // treats that like an empty value.
        if (configService == null) {
            config = null;
        } else {
            config = configService.getConfig(str);
            LogCatLog.d(this.tag, "GET config: " + str + " :@: " + config);
        }
        return config;
    }
}
