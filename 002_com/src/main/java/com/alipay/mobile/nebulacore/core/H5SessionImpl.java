package com.alipay.mobile.nebulacore.core;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;

import java.util.ArrayList;
import java.util.Stack;

/**
 * A session of the container: the pages opened under one session id (one app), newest on top,
 * with the session's own plugins.
 */
public class H5SessionImpl implements H5Session {
    private final String id;
    private final H5ServiceImpl service;
    private final Stack<H5Page> pages = new Stack<H5Page>();
    private final H5PluginManagerImpl pluginManager;

    public H5SessionImpl(H5ServiceImpl service, String id) {
        this.service = service;
        this.id = id;
        this.pluginManager = new H5PluginManagerImpl(this);
    }

    public String getId() {
        return id;
    }

    public H5PluginManagerImpl getPluginManager() {
        return pluginManager;
    }

    @Override
    public Stack<H5Page> getPages() {
        return pages;
    }

    void addPage(H5Page page) {
        synchronized (pages) {
            pages.push(page);
        }
    }

    /** Takes the page out of the session; the session ends with its last page. */
    void removePage(H5Page page) {
        boolean empty;
        synchronized (pages) {
            pages.remove(page);
            empty = pages.isEmpty();
        }
        if (empty) {
            service.onSessionEmpty(this);
        }
    }

    @Override
    public boolean exitSession() {
        ArrayList<H5Page> open;
        synchronized (pages) {
            open = new ArrayList<H5Page>(pages);
        }
        boolean all = true;
        for (int i = open.size() - 1; i >= 0; i--) {
            all &= open.get(i).exitPage();
        }
        return all;
    }

    /**
     * No offline app package is installed on this container: every url of the session loads from
     * the network.
     */
    @Override
    public H5ContentProvider getWebProvider() {
        return null;
    }

    @Override
    public boolean sendEvent(String action, JSONObject param) {
        H5Event event = new H5Event.Builder().action(action).param(param == null ? new JSONObject() : param)
                .target(this).build();
        return service.sendEvent(event, null);
    }

    void release() {
        pluginManager.release();
    }
}
