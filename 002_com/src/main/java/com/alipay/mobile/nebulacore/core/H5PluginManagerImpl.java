package com.alipay.mobile.nebulacore.core;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The plugins of one node (the service, a session or a page), each with the actions it declared in
 * onPrepare; an event reaches only the plugins whose filter lists its action.
 */
public class H5PluginManagerImpl implements H5PluginManager {
    public static final String TAG = "H5PluginManager";

    private final H5CoreNode node;
    private final List<H5Plugin> plugins = new CopyOnWriteArrayList<H5Plugin>();
    private final Map<H5Plugin, H5EventFilter> filters = new ConcurrentHashMap<H5Plugin, H5EventFilter>();

    public H5PluginManagerImpl(H5CoreNode node) {
        this.node = node;
    }

    @Override
    public boolean register(H5Plugin plugin) {
        if (plugin == null || plugins.contains(plugin)) {
            return false;
        }
        H5EventFilter filter = new H5EventFilter();
        plugin.onPrepare(filter);
        filters.put(plugin, filter);
        plugins.add(plugin);
        plugin.onInitialize(node);
        return true;
    }

    @Override
    public boolean unregister(H5Plugin plugin) {
        if (plugin == null || !plugins.remove(plugin)) {
            return false;
        }
        filters.remove(plugin);
        plugin.onRelease();
        return true;
    }

    /** Whether a plugin of the class is registered here. */
    public boolean hasPlugin(String className) {
        for (H5Plugin plugin : plugins) {
            if (plugin.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Offers the event to the plugins that listen to its action; true once one stops it. */
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        for (H5Plugin plugin : plugins) {
            H5EventFilter filter = filters.get(plugin);
            if (filter == null || !filter.hasAction(event.getAction())) {
                continue;
            }
            try {
                if (plugin.interceptEvent(event, context)) {
                    H5Log.d(TAG, event.getAction() + " intercepted by " + plugin.getClass().getName());
                    return true;
                }
            } catch (Throwable t) {
                H5Log.e(TAG, "interceptEvent " + event.getAction() + " of " + plugin.getClass().getName(), t);
            }
        }
        return false;
    }

    /** Hands the event to the plugins that listen to its action; true once one has handled it. */
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        for (H5Plugin plugin : plugins) {
            H5EventFilter filter = filters.get(plugin);
            if (filter == null || !filter.hasAction(event.getAction())) {
                continue;
            }
            try {
                if (plugin.handleEvent(event, context)) {
                    return true;
                }
            } catch (Throwable t) {
                H5Log.e(TAG, "handleEvent " + event.getAction() + " of " + plugin.getClass().getName(), t);
            }
        }
        return false;
    }

    /** Releases and drops every plugin, when the node goes away. */
    public void release() {
        for (H5Plugin plugin : plugins) {
            unregister(plugin);
        }
    }
}
