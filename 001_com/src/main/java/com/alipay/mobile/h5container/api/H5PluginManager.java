package com.alipay.mobile.h5container.api;

/**
 * Holds the plugins registered on a page or session.
 */
public interface H5PluginManager {

    boolean register(H5Plugin plugin);

    boolean unregister(H5Plugin plugin);
}
