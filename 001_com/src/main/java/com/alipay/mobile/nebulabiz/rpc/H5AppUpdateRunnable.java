/*
 * Turns an RPC update hint into a user dialog and supplies the page actions and log events around
 * it. run, posted to the main thread by H5AppRpcUpdate, logs a receive event, parses the header
 * map and passes the parsed hint with two localized strings to showDialog, which posts a
 * ShowDialogRunnable to the UI thread. openPage and openFailUrl close the current page and then
 * either reopen it or open a given URL. The log methods write H5_APP_RPC_EXCEPTION events tagged
 * with the app id and version.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.appcenter.rpcblacklist.H5RpcUpdateResponse;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.Map;

public class H5AppUpdateRunnable implements Runnable {
    public static final String TAG = "H5AppUpdateRunnable";
    private String H5_APP_RPC_EXCEPTION = "H5_APP_RPC_EXCEPTION";
    Activity activity;
    private String appId;
    H5Page h5Page;
    Map<String, String> response;
    private String version;

    public H5AppUpdateRunnable(Activity activity2, String str, H5Page h5Page2, Map<String, String> map) {
        this.activity = activity2;
        this.appId = str;
        this.h5Page = h5Page2;
        // The version is read from the page params at construction, so every later log event
        // reports the version the page had at that time.
        this.version = H5Utils.getString(h5Page2.getParams(), "appVersion");
        this.response = map;
    }

    /**
     * Does nothing once the activity is finishing; otherwise it exits the page, if there is one,
     * before opening the URL.
     */
    public static void openFailUrl(Activity activity2, H5Page h5Page2, String str) {
        if (activity2 == null || activity2.isFinishing()) {
            return;
        }
        if (h5Page2 != null) {
            h5Page2.exitPage();
        }
        H5Utils.openUrl(str);
    }

    public static void openPage(H5Page h5Page2, Activity activity2) {
        if (h5Page2 == null || activity2 == null || activity2.isFinishing()) {
            return;
        }
        // Reopens the page with a copy of its current params minus asyncIndex, so removing the key
        // leaves the page's own bundle unchanged.
        Bundle bundle = (Bundle) h5Page2.getParams().clone();
        if (bundle != null && bundle.containsKey("asyncIndex")) {
            bundle.remove("asyncIndex");
        }
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(bundle);
        H5Service h5Service = (H5Service) NebulaBiz.findServiceByInterface(H5Service.class.getName());
        MicroApplication microApplication = NebulaBiz.getMicroApplication(activity2);
        // Checked again after the service lookups, so the page is exited and the new one started
        // only if the activity is still alive and the page still open. If no H5Service is found,
        // the page is exited without a replacement.
        if (activity2.isFinishing()) {
            return;
        }
        if (h5Page2.pageIsClose()) {
            H5Log.d(TAG, "pageIsClose");
            return;
        }
        h5Page2.exitPage();
        if (h5Service != null) {
            H5Log.d(TAG, "startPage");
            h5Service.startPage(microApplication, h5Bundle);
        }
    }

    public void showDialog(Activity activity2, String str, H5Page h5Page2, String str2, String str3, H5RpcUpdateResponse h5RpcUpdateResponse) {
        if (activity2 != null && !activity2.isFinishing()) {
            // Skipped when the activity is missing or finishing; otherwise the work is posted to
            // the UI thread.
            activity2.runOnUiThread(new ShowDialogRunnable(this, activity2, str2, str3, h5Page2, str, h5RpcUpdateResponse));
        }
    }

    public void showLimit() {
        if (this.activity != null && !this.activity.isFinishing()) {
            this.activity.runOnUiThread(new ShowLimitRunnable(this));
        }
    }

    /**
     * Logs step=success when z is true and step=fail otherwise; does nothing if no log provider is
     * registered.
     */
    final void logResult(boolean z) {
        H5LogProvider h5LogProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (h5LogProvider != null) {
            if (!z) {
                h5LogProvider.log(this.H5_APP_RPC_EXCEPTION, null, null, null, "step=fail^appId=" + this.appId + "^version=" + this.version);
                return;
            }
            h5LogProvider.log(this.H5_APP_RPC_EXCEPTION, null, null, null, "step=success^appId=" + this.appId + "^version=" + this.version);
        }
    }

    private void logShow() {
        H5LogProvider h5LogProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (h5LogProvider != null) {
            h5LogProvider.log(this.H5_APP_RPC_EXCEPTION, null, null, null, "step=receive^errcode=2003^appId=" + this.appId + "^version=" + this.version);
        }
    }

    final void logUrl(String str) {
        H5LogProvider h5LogProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (h5LogProvider != null) {
            h5LogProvider.log(this.H5_APP_RPC_EXCEPTION, null, null, null, "step=url^url=" + str + "^appId=" + this.appId + "^version=" + this.version);
        }
    }

    @Override
    public void run() {
        // Exceptions from parsing or from showing the dialog are logged and swallowed, so the
        // main-thread task never propagates them.
        if (this.activity != null && !this.activity.isFinishing()) {
            try {
                logShow();
                H5RpcUpdateResponse h5RpcUpdateResponse = H5AppRpcUpdate.getH5RpcUpdateResponse(this.response);
                showDialog(this.activity, this.appId, this.h5Page, NebulaBiz.getResources().getString(R.string.h5_error_app_msg), NebulaBiz.getResources().getString(R.string.h5_app_update_data), h5RpcUpdateResponse);
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
    }
}
