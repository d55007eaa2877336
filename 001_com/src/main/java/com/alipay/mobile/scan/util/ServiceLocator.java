/*
 * Caches framework services by interface name in a lazily made singleton. The first lookup calls
 * init, which grabs the app's MicroApplicationContext and an empty map. Later lookups return the
 * cached object or fetch it from the context and store it. The two lookup methods share one map.
 */
package com.alipay.mobile.scan.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {
    public static ServiceLocator instance = null;
    private MicroApplicationContext microApplicationContext;
    public Map<String, Object> services;

    private ServiceLocator() {
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static ServiceLocator getInstance() {
        // The check and create are not synchronized.
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    /**
     * A missing entry or a cached null both lead to a fresh lookup, whose result, null included,
     * is stored. Values are cast to ExternalService, so getService must not put a different type
     * under the same name.
     */
    public final ExternalService getExternalService(String s) {
        if (services == null) {
            init();
        }
        ExternalService service = (ExternalService) services.get(s);
        if (service != null) {
            return service;
        }
        ExternalService externalService = microApplicationContext.getExtServiceByInterface(s);
        services.put(s, externalService);
        return externalService;
    }

    public final Object getService(String s) {
        if (services == null) {
            init();
        }
        Object obj = services.get(s);
        if (obj != null) {
            return obj;
        }
        Object service = microApplicationContext.findServiceByInterface(s);
        services.put(s, service);
        return service;
    }

    /**
     * Calling init again discards every cached service and re-reads the context.
     */
    public final void init() {
        microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        services = new HashMap<>();
    }
}
