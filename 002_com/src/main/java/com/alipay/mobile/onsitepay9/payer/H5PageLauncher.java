/*
 * Runnable that creates an H5 page asynchronously and places it into a given container for the
 * Lorrezo pay success page. It fills a Bundle with launch parameters and chooses between an
 * offline app id and a plain URL. It adds the page and mini-page ids as log info and stores the
 * render data under the cache id key. A PagePluginRegistrar registers the supplied plugin on each
 * created page. A PageReadyContainerFiller swaps the page's view into the container once the page
 * is ready.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

import java.util.HashMap;
import java.util.Map;

final class H5PageLauncher implements Runnable {
    final boolean transparent;
    final JSONObject params;
    final String cacheId;
    final String url;
    final RenderData renderData;
    final H5Plugin plugin;
    final ViewGroup container;
    final LorrezoPaySuccessActivity activity;

    H5PageLauncher(LorrezoPaySuccessActivity activity, boolean transparent, JSONObject params, String cacheId, String url, RenderData renderData, H5Plugin plugin, ViewGroup container) {
        this.activity = activity;
        this.transparent = transparent;
        this.params = params;
        this.cacheId = cacheId;
        this.url = url;
        this.renderData = renderData;
        this.plugin = plugin;
        this.container = container;
    }

    public final void run() {
        H5Service h5Service = ServiceUtil2.getH5Service();
        // params
        Bundle bundle = new Bundle();
        // The transparent key is set only when requested; otherwise it is left absent.
        if (transparent) {
            bundle.putBoolean("transparent", true);
        }

        // url
        String csAppId = params.getString("csEquityAreaOfflineH5AppId");
        // An offline app id in params takes precedence. The page is then addressed by appId,
        // cacheId and trade number, and url is not passed.
        if (!TextUtils.isEmpty(csAppId)) {
            bundle.putString("appId", csAppId);
            bundle.putString("cacheId", cacheId);
            bundle.putString("tradeNo", activity.pageInfo.tradeNum);
        } else {
            bundle.putString("url", url);
        }
        // ext
        Map<String, String> ext = new HashMap<String, String>();
        ext.put("pageId", activity.pageId);
        ext.put("miniPageId", activity.miniPageId);
        // Page and mini-page ids travel as one JSON string under extLogInfo.
        bundle.putString("extLogInfo", JSON.toJSONString(ext));
        // static data
        bundle.putString(cacheId, renderData.data);

        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(bundle);
        h5Bundle.addListener(new PagePluginRegistrar(this));
        // The two listeners hold this launcher, which is how they reach the plugin and the
        // container.
        h5Service.createPageAsync(activity, h5Bundle, new PageReadyContainerFiller(this));
    }
}
