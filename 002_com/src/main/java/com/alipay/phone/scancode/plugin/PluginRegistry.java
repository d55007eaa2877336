/*
 * Binds a scan fragment to two raw ArrayMaps. pluginClasses maps each PluginType to the plugin
 * class that handles it, with three entries set here; instances starts empty, and nothing in this
 * class fills it.
 */
package com.alipay.phone.scancode.plugin;

import android.support.v4.util.ArrayMap;

import com.alipay.mobile.bqcscanservice.plugin.PluginType;
import com.alipay.mobile.scan.ui.BaseScanFragment;

public final class PluginRegistry {

    public BaseScanFragment fragment;
    public ArrayMap pluginClasses;
    public ArrayMap instances;

    public PluginRegistry(BaseScanFragment baseScanFragment) {
        this.fragment = baseScanFragment;
        pluginClasses = new ArrayMap();
        instances = new ArrayMap();

        pluginClasses.put(PluginType.PermissionPlugin, PermissionPlugin.class);
        pluginClasses.put(PluginType.LbsPlugin, LocationPlugin.class);
        pluginClasses.put(PluginType.StartAppPlugin, StartAppPlugin.class);
    }
}
