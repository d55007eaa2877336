/*
 * Resets the local search engine's stored scan position for each value in the args array of the H5
 * bridge action setGlobalSearchArgs. onPrepare registers the action with the event filter and
 * looks up the LocalSearchService, and onRelease clears it. handleEvent reads target and args from
 * the event. Only when target is non-empty and args is present does it start a background thread
 * that walks args and calls the shared SearchImpl instance.
 */
package com.alibaba.android.babylon.search;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5ParamsPlugIn extends H5SimplePlugin {
    private final String Action = "setGlobalSearchArgs";

    LocalSearchService service;

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean handler = false;
        // For any other action, handler stays false.
        if (TextUtils.equals(event.getAction(), Action)) {
            JSONObject params = event.getParam();
            String target = H5Utils.getString(params, "target");
            final JSONArray args = H5Utils.getJSONArray(params, "args", null);

            // target is only tested for emptiness, and its value is not passed on.
            if (!TextUtils.isEmpty(target) && null != args) {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The searcher is read again for every element, so elements are skipped
                        // while SearchImpl.initSearcher has not yet run; null elements are skipped
                        // as well.
                        for (Object arg : args) {
                            if (null != arg && null != SearchImpl.getSearcher())
                                SearchImpl.getSearcher().resetTableScanPositon("MM", "db_feeds_recommend", arg.toString(), "localid");
                        }

                    }
                });
                t.start();
                // true is returned as soon as the thread starts, before any reset has run.
                handler = true;
            }

        }

        return handler;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(Action);
        service = (LocalSearchService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .getExtServiceByInterface(LocalSearchService.class.getCanonicalName());

    }

    @Override
    public void onRelease() {
        service = null;
        super.onRelease();
    }

}
