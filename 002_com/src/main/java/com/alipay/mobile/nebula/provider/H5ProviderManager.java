package com.alipay.mobile.nebula.provider;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the providers the H5 container asks the app for, by provider interface name.
 */
public class H5ProviderManager {
    private final ConcurrentHashMap<String, Object> providers = new ConcurrentHashMap<String, Object>();

    public void setProvider(String name, Object provider) {
        if (name == null) {
            return;
        }
        if (provider == null) {
            providers.remove(name);
        } else {
            providers.put(name, provider);
        }
    }

    public Object getProvider(String name) {
        return name == null ? null : providers.get(name);
    }
}
