package com.alipay.mobile.common.share;

/**
 * Gives the share dialog the alert text to show, read from the config under the given key.
 */
public interface ShareAlert {

    String loadAlert(String configKey);
}
