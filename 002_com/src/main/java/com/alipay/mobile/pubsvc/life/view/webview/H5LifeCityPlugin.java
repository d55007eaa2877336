/*
 * Closes a host Activity when the web page raises "switchCity". The host is held in one static
 * field shared by every plugin instance, and setHostActivity must be called before the event
 * arrives. The plugin only handles events listed in the filter that onPrepare fills.
 */
package com.alipay.mobile.pubsvc.life.view.webview;

import android.app.Activity;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * H5事件处理类，处理切换城市：关闭宿主Activity
 */
public class H5LifeCityPlugin extends H5SimplePlugin {

    /**
     * 支持处理的H5事件列表
     */
    private static List eventList = new ArrayList<String>();
    static {
        eventList.add("switchCity");
    }

    /**
     * Android 容器Activity
     */
    private static Activity lifeHomeActivity;
    
    /**
     * Overwrites the static host; passing null makes later "switchCity" events go unhandled.
     */
    public static void setHostActivity(Activity lifeHomeActivity) {
        H5LifeCityPlugin.lifeHomeActivity = lifeHomeActivity;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean result = false;
        String action = event.getAction();
        Activity activity = event.getActivity();
        // The event's own Activity is only checked for null here; the Activity finished is always
        // the static host, not this one.
        if (activity == null) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
        } else {
            LogCatUtil.warn("PP_H5LifeCityPlugin", "lifeHomeActivity=" + lifeHomeActivity);
            if ("switchCity".equals(action)) {
                // With no host set, result stays false, so the event is reported as not handled.
                if (lifeHomeActivity != null) {
                    lifeHomeActivity.finish();
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.setEventsList(eventList);
    }
}
