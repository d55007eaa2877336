/*
 * Routes a fixed set of JavaScript bridge actions from H5 pages to a Java listener registered for
 * each page. onPrepare subscribes the plugin to the action list, and handleEvent looks up the
 * listener stored for the event's target page, passes it the action and parameters, and sends back
 * any non-null result. The static registry is shared by every plugin instance and is filled and
 * emptied through registerJsListener and unregisterJsListener. A page fires its actions to Java
 * only while a live listener is registered for it; otherwise the event is left unhandled.
 */
package com.alipay.android.phone.o2o.maya.nebula;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.maya.H5Adapter;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Maya nebula plugin.
 */
public class MayaPlugin extends H5SimplePlugin {
    /**
     * One list serves both onPrepare and handleEvent, so the subscribed actions and the accepted
     * actions stay the same.
     */
    private static final List Actions;

    static {
        Actions = new ArrayList();
        Actions.add("maya_display");
        Actions.add("maya_hide");
        Actions.add("maya_close");
        Actions.add("maya_embedded");
        Actions.add("maya_setModalThreshold");
        Actions.add("maya_operateViews");
        Actions.add("maya_syncOperateViews");
        Actions.add("maya_updateConfig");
        Actions.add("postO2ONotification");
    }

    /**
     * The map holds H5Page keys weakly, and each value is a WeakReference to the listener, so a
     * listener referenced only from here can be collected and its page then counts as having none.
     */
    private static WeakHashMap JsListeners = new WeakHashMap();

    /**
     * Register jsListener.
     */
    static void registerJsListener(H5Page h5Page, H5Adapter.JsListener listener) {
        O2OLog.getInstance().verbose("o2omaya", "MayaPlugin.registerJsListener, h5Page: " + (h5Page == null ? "null" : h5Page) + ", listener: " + (listener == null ? "null" : listener));
        // Registering again for the same page replaces the earlier listener.
        JsListeners.put(h5Page, new WeakReference(listener));
    }

    /**
     * Unregister jsListener.
     */
    static void unregisterJsListener(H5Page h5Page) {
        O2OLog.getInstance().verbose("o2omaya", "MayaPlugin.unregisterJsListener, h5Page: " + (h5Page == null ? "null" : h5Page));
        JsListeners.remove(h5Page);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        String action = h5Event.getAction();
        H5CoreNode target = h5Event.getTarget();
        O2OLog.getInstance().verbose("o2omaya", "MayaPlugin.handleEvent, action: " + (action == null ? "null" : action) + ", target: " + (target == null ? "null" : target));
        // Returns false for unknown actions, for targets that are not pages, and for pages whose
        // listener is absent or already collected.
        if (Actions.contains(action)) {
            H5CoreNode h5CoreNode = h5Event.getTarget();
            if (h5CoreNode instanceof H5Page) {
                WeakReference ref = (WeakReference) JsListeners.get(h5CoreNode);
                H5Adapter.JsListener listener = ref == null ? null : (H5Adapter.JsListener) ref.get();
                O2OLog.getInstance().verbose("o2omaya", "MayaPlugin.handleEvent, ref: " + (ref == null ? "null" : ref) + ", listener: " + (listener == null ? "null" : listener));
                if (listener != null) {
                    JSONObject res = listener.onJsApi(action, h5Event.getParam());
                    // A null result sends nothing back to the page, but the event still counts as
                    // handled.
                    if (res != null) {
                        h5BridgeContext.sendBridgeResult(res);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.setEventsList(Actions);
    }

}
