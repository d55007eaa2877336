/*
 * Opens the route URL as an online web page through the H5 container service, with the top running
 * app as its parent. The URL is added to the page params under "url", and the result is 404 when
 * no app is running and 200 otherwise.
 */
package com.lorrezo.android.abintellegince.dispatch.impl;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.lorrezo.android.abintellegince.model.PageDispathContext;

public class OnlineH5PageDispatcher extends AbstractDispatcherProcessor {

    private H5Service mH5Service = null;

    public OnlineH5PageDispatcher() {
        // Looked up once per instance; doProcess calls it without a null check, so the service
        // must exist when a page is opened.
        mH5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
    }

    @Override
    protected int doProcess(PageDispathContext pageDispathContext) {
        int doResult = 200;
        // find top runing app
        MicroApplication topRunningApp = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
        if (topRunningApp == null){
            return 404;
        }

        H5Bundle h5Bundle = new H5Bundle();
        Bundle realParaBundle = pageDispathContext.params;
        if (realParaBundle == null){
            // A null params Bundle is replaced so the url can still be passed.
            realParaBundle = new Bundle();
        }

        // Overwrites any existing "url" entry and, when params was non-null, changes the context's
        // own Bundle.
        realParaBundle.putString("url", pageDispathContext.url.toString());
        h5Bundle.setParams(realParaBundle);

        mH5Service.startPage(topRunningApp, h5Bundle);
        // Always 200 once startPage returns; the outcome of the page start is not checked.
        return doResult;
    }

    @Override
    public String toString() {
        return "OnlineH5PageDispatcher";
    }


}
