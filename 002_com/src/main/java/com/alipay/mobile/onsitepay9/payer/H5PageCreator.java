/*
 * Builds and asynchronously creates an H5 page for one piece of render data, then hosts it in a
 * given view group. run packs the url, the optional transparent flag, the activity's page ids as a
 * JSON log string and the render data (stored under protocolName) into a Bundle, then asks the H5
 * service to create the page. PluginRegisterListener registers the plugin when the page is
 * created, and ContentViewAttacher puts the page's view into showOn once the page is ready.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

import java.util.HashMap;

final class H5PageCreator implements Runnable {
    final PaySuccessActivity activity;
    final H5Plugin plugin;
    final String protocolName;
    final RenderData renderData;
    final ViewGroup showOn;
    final boolean transparent;
    final String url;

    H5PageCreator(PaySuccessActivity paySuccessActivity, String str, boolean z, String str2, RenderData renderData, H5Plugin h5Plugin, ViewGroup viewGroup) {
        this.activity = paySuccessActivity;
        this.url = str;
        this.transparent = z;
        this.protocolName = str2;
        this.renderData = renderData;
        this.plugin = h5Plugin;
        this.showOn = viewGroup;
    }

    public final void run() {
        H5Service h5Service = ServiceUtil2.getH5Service();
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        // The transparent key is only set when true; otherwise it is left absent rather than
        // stored as false.
        if (this.transparent) {
            bundle.putBoolean("transparent", true);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("pageId", this.activity.pageId);
        hashMap.put("miniPageId", this.activity.miniPageId);
        bundle.putString("extLogInfo", JSON.toJSONString(hashMap));
        bundle.putString(this.protocolName, this.renderData.data);
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(bundle);
        h5Bundle.addListener(new PluginRegisterListener(this));
        h5Service.createPageAsync(this.activity, h5Bundle, new ContentViewAttacher(this));
    }
}
