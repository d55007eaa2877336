package com.alipay.mobile.nebulacore.wallet;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

/**
 * The H5 app that a tiny app falls back to (TinyBootloadApplication drives it by reflection): on
 * start and restart it opens the page of its launch params ("u"/"url" and the page's other params)
 * through the H5 service, in the session of its app id.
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
            service.startPage(this, new H5Bundle(params));
        }
    }
}
