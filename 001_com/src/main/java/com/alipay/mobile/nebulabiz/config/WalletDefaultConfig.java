/*
 * Gives callers one shared, mutable default switch map, built when the class loads.
 */
package com.alipay.mobile.nebulabiz.config;

import java.util.Map;

public class WalletDefaultConfig {

    public final static Map<String, String> mSwitchMap = new DefaultSwitchMap();
}
