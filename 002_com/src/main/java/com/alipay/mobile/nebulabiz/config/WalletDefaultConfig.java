/*
 * Holds one static map instance created from H5DefaultConfig.
 */
package com.alipay.mobile.nebulabiz.config;

import java.util.Map;

public class WalletDefaultConfig {
    public static final Map mSwitchMap = new H5DefaultConfig();


}
