/*
 * Builds a transparent H5 page for one piece of render data and creates it asynchronously. run()
 * puts the page URL, the activity's page ids and the render payload into a Bundle. It attaches an
 * H5PageListener that registers the plugin, and passes an H5PageReadyCallback that places the
 * finished page's view into container. Both helpers read plugin and container back from this
 * object, which is why those two fields are package-visible.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.onsitepay9.utils.AppServices;

import java.util.HashMap;
import java.util.Map;

final class H5PageLoaderRunnable implements Runnable {
	H5PageLoaderRunnable(PaySuccessActivity activity, String dataUrl, String dataKey, RenderData data, H5Plugin preparedPlugin, ViewGroup targetContainer) {
        this.activity = activity;
        url = dataUrl;
        this.dataKey = dataKey;
        renderData = data;
        plugin = preparedPlugin;
        container = targetContainer;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        H5Service renderService = AppServices.getH5Service();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("transparent", true);
        Map extLogInfo = new HashMap();
        extLogInfo.put("pageId", activity.pageId);
        extLogInfo.put("miniPageId", activity.miniPageId);
        // The map is sent as one JSON string, for example {"pageId":"p1","miniPageId":"m1"} for
        // those two ids.
        bundle.putString("extLogInfo", JSON.toJSONString(extLogInfo));
        // The caller supplies dataKey, so the page finds the render payload under whatever key the
        // caller chose.
        bundle.putString(dataKey, renderData.data);
        H5Bundle h5bundle = new H5Bundle();
        h5bundle.setParams(bundle);
        h5bundle.addListener(new H5PageListener(this));
        renderService.createPageAsync(activity, h5bundle, new H5PageReadyCallback(this));
    }

    private final PaySuccessActivity activity;
    private final RenderData renderData;
    private final String url;
    private final String dataKey;
    final H5Plugin plugin;
    final ViewGroup container;
}
