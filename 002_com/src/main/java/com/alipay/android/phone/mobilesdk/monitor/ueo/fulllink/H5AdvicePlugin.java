/*
 * H5 container plugin that turns page lifecycle and performance events into full-link runnables.
 * In the main process, handleEvent maps each subscribed action to one H5EventRunnable subtype
 * stamped with a time and posts it to the HandlerFactory handler. Events are always passed on to
 * super.handleEvent.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.H5BizReadyRunnable;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.H5ClosedRunnable;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.H5DomReadyRunnable;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.H5EventRunnable;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.H5FinishedRunnable;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.H5PageLoadRunnable;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.H5StartedRunnable;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class H5AdvicePlugin extends H5SimplePlugin {

    /**
     * Registers the actions this plugin receives.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction("h5PageStarted");
        filter.addAction("h5PageFinished");
        filter.addAction("h5PageClosed");
        filter.addAction("pushWindow");
        filter.addAction("monitorH5Performance");
        filter.addAction("page.bizReady");
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
        // Outside the main process nothing is recorded and the event is passed straight to the
        // base class.
        if (!LoggerFactory.getProcessInfo().isMainProcess()) {
            return super.handleEvent(event, context);
        }
        try {
            H5EventRunnable runnable = null;
            String action = event.getAction();
            // Defaults to arrival time; performance and bizReady events replace it with the
            // page-supplied value when that parses as a long, and otherwise keep the arrival time
            // but still build the runnable.
            long clockTime = System.currentTimeMillis();
            if ("h5PageStarted".equals(action)) {
                runnable = new H5StartedRunnable(clockTime, event, context);
            } else if ("h5PageFinished".equals(action)) {
                runnable = new H5FinishedRunnable(clockTime, event, context);
            } else if ("h5PageClosed".equals(action)) {
                runnable = new H5ClosedRunnable(clockTime, event, context);
            } else if ("monitorH5Performance".equals(action)) {
                // Items in data are name/value pairs. Each pageLoad or domReady item overwrites
                // runnable, so only the last matching item is posted. For [pageLoad "1000",
                // domReady "900"] only an H5DomReadyRunnable at 900 is posted. clockTime also
                // carries across items: if the domReady value failed to parse, it would reuse
                // 1000.
                JSONObject jsonObject = event.getParam();
                if (null != jsonObject && jsonObject.containsKey("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        try {
                            // A bad array element is logged in this per-item catch, and the
                            // remaining items are still read.
                            jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.containsKey("name") && jsonObject.containsKey("value")) {
                                String itemName = jsonObject.getString("name");
                                String itemValue = jsonObject.getString("value");
                                if ("pageLoad".equals(itemName)) {
                                    try {
                                        clockTime = Long.parseLong(itemValue);
                                    } catch (Throwable t) {
                                        LoggerFactory.getTraceLogger().error("UeoFullLink", t);
                                    }
                                    runnable = new H5PageLoadRunnable(clockTime, event, context);
                                } else if ("domReady".equals(itemName)) {
                                    try {
                                        clockTime = Long.parseLong(itemValue);
                                    } catch (Throwable t) {
                                        LoggerFactory.getTraceLogger().error("UeoFullLink", t);
                                    }
                                    runnable = new H5DomReadyRunnable(clockTime, event, context);
                                }
                            }
                        } catch (Throwable t) {
                            LoggerFactory.getTraceLogger().error("UeoFullLink", t);
                        }
                    }
                }
            } else if ("page.bizReady".equals(action)) {
                JSONObject jsonObject = event.getParam();
                // Without an availableTime key, no runnable is built for bizReady.
                if (jsonObject != null && jsonObject.containsKey("availableTime")) {
                    String availableTime = jsonObject.getString("availableTime");
                    try {
                        clockTime = Long.parseLong(availableTime);
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().error("UeoFullLink", t);
                    }
                    runnable = new H5BizReadyRunnable(clockTime, event, context);
                }
            }
            // At most one runnable is posted per event; pushWindow and other unmatched actions
            // post nothing.
            if (null != runnable) {
                HandlerFactory.getInstance().handler.post(runnable);
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", throwable);
        }
        // Whatever is posted, the result comes from the base class, so this plugin does not
        // consume events on its own.
        return super.handleEvent(event, context);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

}
