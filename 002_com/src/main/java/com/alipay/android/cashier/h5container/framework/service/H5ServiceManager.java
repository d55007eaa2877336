/*
 * Process-wide registry that attaches each service and stores it under the name of its key class.
 */
package com.alipay.android.cashier.h5container.framework.service;

import java.util.HashMap;
import java.util.Map;

public class H5ServiceManager {

    private static volatile H5ServiceManager instance;

    private Map services = new HashMap();

    private H5ServiceManager() {
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance fully visible to
     * other threads.
     */
    public static H5ServiceManager getInstance() {
        if (instance == null) {
            synchronized (H5ServiceManager.class) {
                if (instance == null) {
                    instance = new H5ServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keyed by class name, so callers pass the key class, such as OfflineService.class, not the
     * implementation; an unregistered key gives null.
     */
    public final Object getService(Class key) {
        return services.get(key.getName());
    }

    public final void registerService(IH5Service service) {
        if (service != null) {
            // attach runs before the service is stored, and a later service with the same key
            // replaces the earlier one.
            service.attach();
            Class cls = service.getKeyClass();
            services.put(cls.getName(), service);

        }
    }
}
