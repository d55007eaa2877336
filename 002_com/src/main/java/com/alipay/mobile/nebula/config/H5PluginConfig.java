package com.alipay.mobile.nebula.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares a plugin to the H5 container: the bundle and class that hold it, its scope ("service",
 * "session" or "page"), the events it handles and whether it is made only when first needed.
 */
public class H5PluginConfig {
    public String bundleName;
    public String className;
    public String scope;
    public List<String> eventList = new ArrayList<String>();
    public boolean lazyInit = true;

    public H5PluginConfig() {
    }

    public H5PluginConfig(String bundleName, String className, String scope, String events) {
        this.bundleName = bundleName;
        this.className = className;
        this.scope = scope;
        setEvents(events);
    }

    public H5PluginConfig(String bundleName, String className, String scope, String events, boolean lazyInit) {
        this(bundleName, className, scope, events);
        this.lazyInit = lazyInit;
    }

    /**
     * Adds the events of a list joined by '|' (a config set up in several calls keeps each call's).
     */
    public void setEvents(String events) {
        if (events == null) {
            return;
        }
        for (String event : events.split("\\|")) {
            if (event.trim().length() > 0) {
                eventList.add(event.trim());
            }
        }
    }
}
