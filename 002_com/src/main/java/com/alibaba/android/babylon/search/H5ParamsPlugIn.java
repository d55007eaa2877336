/*
 * Handles the H5 "setGlobalSearchArgs" action by writing key/value search arguments into
 * LocalSearchService. onPrepare registers the action and looks up the service, and it must run
 * before any event arrives, since handleEvent reads the service field. handleEvent checks the
 * target and args, then queues a background task that passes each element to setSearchArg.
 * onRelease clears the service field so that later events get no service.
 */
package com.alibaba.android.babylon.search;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * 业务H5搜索相关参数设置
 */
public class H5ParamsPlugIn extends H5SimplePlugin {
    private final String Action = "setGlobalSearchArgs";
    LocalSearchService service;

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean handled = false;
        // Any other action leaves handled false, and nothing is read from the event.
        if (TextUtils.equals(event.getAction(), Action)) {
            JSONObject param = event.getParam();
            final String target = H5Utils.getString(param, "target");
            final JSONArray jsonArray = H5Utils.getJSONArray(param, "args", null);
            // An empty target or a missing args array leaves the event unhandled, and no task is
            // queued.
            if (!TextUtils.isEmpty(target) && jsonArray != null) {
                // The local copy lets a queued task keep its service even if onRelease clears the
                // field before the task runs.
                final LocalSearchService searchService = service;
                ThreadHandler.getInstance().addBgTask(new Runnable() {
                    // Uses the service captured when the event was queued.
                    // Each args element must be an object with key and value.
                    public void run() {
                        int keyCount = jsonArray.size();
                        for (int i = 0 ; i < keyCount ; i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String key = obj.getString("key");
                            String value = obj.getString("value");
                            searchService.setSearchArg(target, key, value);
                        }
                    }
                });
                // Handled becomes true once the task is queued, before any argument has been
                // written.
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(Action);
        service = (LocalSearchService) AlipayApplication
                .getInstance()
                .getMicroApplicationContext()
                .getExtServiceByInterface(LocalSearchService.class.getCanonicalName());
    }

    @Override
    public void onRelease() {
        service = null;
        super.onRelease();
    }
}
