/*
 * H5 container plugin that sends each URL a page is about to load through the page router. For the
 * h5PageShouldLoadUrl event, it wraps the event's url in a UrlReq and routes it. If the result
 * carries a URL, the plugin rewrites the event's url param to that address. If the result has no
 * URL but is marked routed, the plugin consumes the event instead. Exceptions are logged and the
 * event passes through unchanged.
 */
package com.alipay.mobile.pagerouter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.pagerouter.model.UrlReq;
import com.alipay.mobile.pagerouter.model.UrlRes;

public class PagerRouterH5Plugin extends H5SimplePlugin {

    private final String TAG = "PagerRouterH5Plugin";

    /**
     * Router used for every intercepted URL. The constructor sets it to the PageRouterImpl
     * singleton, and since the field is public, it can be replaced.
     */
    public AbstractPageRouter mPageRouter;

    public PagerRouterH5Plugin() {
        mPageRouter = PageRouterImpl.getInstance();
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        if ("h5PageShouldLoadUrl".equals(event.getAction())) {
            try {
                String url = event.getParam().getString("url");
                String preUrl = url;
                UrlReq urlReq = new UrlReq();
                urlReq.url = url;
                UrlRes urlRes = mPageRouter.route(urlReq);
                if (null != urlRes) {
                    // A non-empty routed URL wins: the param is replaced in place, but false is
                    // still returned, so the load goes on with the new URL.
                    if (!TextUtils.isEmpty(urlRes.url)) {
                        JSONObject object = event.getParam();
                        object.put("url", urlRes.url);
                        event.setParam(object);
                        LoggerFactory.getTraceLogger().info(TAG,"PagerRouterH5Plugin interceptEvent true,preUrl is " + preUrl + " , rout url is " + urlRes.url);
                    } else {
                        // No URL together with routed set to true means navigation was already
                        // done by the router, so returning true marks the event as intercepted.
                        if (urlRes.routed) {
                            LoggerFactory.getTraceLogger().info(TAG,"PagerRouterH5Plugin interceptEvent true,preUrl is " + preUrl + " , routed by startActivity or birdNest ");
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG,e);
            }
        }
        // A null result, an unrouted result without a URL, any other action, or a caught exception
        // all return false.
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // This registration is what causes interceptEvent to receive the h5PageShouldLoadUrl
        // action.
        filter.addAction("h5PageShouldLoadUrl");
    }
}
