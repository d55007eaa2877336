package com.alipay.mobile.nebulacore.wallet;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.baseprovider.H5BaseAppProvider;
import com.alipay.mobile.nebula.provider.H5AppProvider;

import java.util.Map;

/**
 * The H5 app that a tiny app falls back to (TinyBootloadApplication drives it by reflection), and
 * the app of an "H5App" of the app list: on start and restart it opens the page of its launch
 * params ("u"/"url" and the page's other params) through the H5 service, in the session of its app
 * id.
 */
public class H5Application extends ActivityApplication {

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onStart() {
        openPage(getSceneParams());
    }

    @Override
    protected void onRestart(Bundle params) {
        openPage(params);
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    private void openPage(Bundle params) {
        if (params == null) {
            params = new Bundle();
        }
        if (!params.containsKey("appId")) {
            params.putString("appId", getAppId());
        }
        H5Service service = getServiceByInterface(H5Service.class.getName());
        if (service != null) {
            service.startPage(this, new H5Bundle(withLaunchParams(service, params)));
        }
    }

    /**
     * An app of the app list opens with its "launchParams" under the start's own params, marked as
     * an H5 app, its relative url resolved against its online host; the container's app provider
     * gives the app's extra.
     */
    private Bundle withLaunchParams(H5Service service, Bundle params) {
        Object provider = service.getProviderManager().getProvider(H5AppProvider.class.getName());
        Map<String, String> extra = provider instanceof H5BaseAppProvider
                ? ((H5BaseAppProvider) provider).getExtra(getAppId(), null) : null;
        if (extra == null || extra.get("launchParams") == null) {
            return params;
        }
        Bundle merged = new Bundle();
        JSONObject launch = JSON.parseObject(extra.get("launchParams"));
        for (String key : launch.keySet()) {
            merged.putString(key, launch.getString(key));
        }
        merged.putAll(params);
        merged.putBoolean("isH5app", true);
        String online = extra.get("host") == null ? null : JSON.parseObject(extra.get("host")).getString("online");
        String url = merged.getString("url");
        if (!TextUtils.isEmpty(online)) {
            merged.putString("onlineHost", online);
            if (url != null && url.startsWith("/")) {
                merged.putString("url", online + url);
            }
        }
        return merged;
    }
}
