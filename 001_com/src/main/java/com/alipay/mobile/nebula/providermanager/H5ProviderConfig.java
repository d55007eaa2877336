package com.alipay.mobile.nebula.providermanager;

/**
 * The config of one H5 provider, as the config service lists it by provider name.
 */
public class H5ProviderConfig {
}
