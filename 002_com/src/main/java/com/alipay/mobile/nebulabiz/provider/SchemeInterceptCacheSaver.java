/*
 * Records a scheme by storing "Y" through the SecurityCacheService, under the key the provider
 * derives from that scheme.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class SchemeInterceptCacheSaver implements Runnable {
    final String scheme;
    final H5SchemeInterceptProviderImpl provider;

    SchemeInterceptCacheSaver(H5SchemeInterceptProviderImpl provider, String scheme) {
        this.provider = provider;
        this.scheme = scheme;
    }

    public final void run() {
        SecurityCacheService protocolParser = (SecurityCacheService) NebulaBiz.findServiceByInterface(SecurityCacheService.class.getName());
        // When the service cannot be found, nothing is stored and no error is raised.
        if (protocolParser != null) {
            // The current time and the largest int value fill the two numeric arguments.
            protocolParser.set("H5SchemeInterceptProviderImpl", "", this.provider.getKey(this.scheme), "Y", System.currentTimeMillis(), 2147483647L, "text/plain");
        }
    }
}
