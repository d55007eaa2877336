package com.alipay.mobile.nebula.provider;

/**
 * Whether a page of a host may call a JSAPI.
 */
public interface H5JSApiPermissionProvider {
    boolean hasDomainPermission(String tag, String host);

    boolean hasThisPermission(String apiLevel, String host);
}
