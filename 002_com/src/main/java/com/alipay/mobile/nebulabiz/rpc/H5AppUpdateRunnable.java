/*
 * Shows an update prompt for an H5 app once an RPC reply says the app must be updated. run checks
 * that the activity is still alive and logs the receive step. It then turns the raw response map
 * into an H5RpcUpdateResponse and, unless H5AppRpcUpdate.hasShowDialog is already set, posts an
 * H5RpcUpdateDialogRunnable with localized title and body to the UI thread. The static openPage
 * and openFailUrl either restart the app in a fresh session or fall back to a backup URL. The log
 * helpers record each step under one event name, together with the app id and version.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.rpcblacklist.H5RpcUpdateResponse;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.startParam.H5AppStartParam;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.Map;

/**
 * H5App更新请求线程
 */
public class H5AppUpdateRunnable implements Runnable {
    public static final String TAG = "H5AppUpdateRunnable";
    Activity activity;
    private String appId;
    Map response;
    H5Page h5Page;
    boolean mergeRpc;
    /**
     * Event name shared by every log line in this class. The last argument of each log call is a
     * caret-separated key=value string such as step=success^appId=...^version=....
     */
    private String H5_APP_RPC_EXCEPTION = "H5_APP_RPC_EXCEPTION";
    private String version;

    /**
     * h5Page must not be null, because its params are read here to capture the appVersion that
     * every log line reports.
     */
    H5AppUpdateRunnable(Activity activity, String appId, H5Page h5Page, Map response, boolean mergeRpc) {
        this.activity = activity;
        this.appId = appId;
        this.h5Page = h5Page;
        this.version = H5Utils.getString(h5Page.getParams(), "appVersion");
        this.response = response;
        this.mergeRpc = mergeRpc;
    }

    /**
     * Looks up the log provider on each call and writes nothing when none is registered. A true
     * flag logs step=success and a false flag logs step=fail.
     */
    final void logResult(boolean success) {
        H5LogProvider logServicePlugin = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (logServicePlugin != null) {
            if (success) {
                logServicePlugin.log(H5_APP_RPC_EXCEPTION, null, null, null, "step=success^appId=" + appId + "^version" + "=" + version);
            } else {
                logServicePlugin.log(H5_APP_RPC_EXCEPTION, null, null, null, "step=fail^appId=" + appId + "^version" + "=" + version);
            }
        }
    }

    private void logShow() {
        H5LogProvider logServicePlugin = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (logServicePlugin != null) {
            // The fixed errcode 2003 marks the receive step, which run logs before it does any
            // parsing.
            logServicePlugin.log(H5_APP_RPC_EXCEPTION, null, null, null, "step=receive" + "^" + "errcode=" + "2003" + "^" + "appId=" + appId + "^" + "version" + "=" + version);
        }
    }

    final void logUrl(String downLoadUrl) {
        H5LogProvider logServicePlugin = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (logServicePlugin != null) {
            logServicePlugin.log(H5_APP_RPC_EXCEPTION, null, null, null, "step=url^url=" + downLoadUrl + "^appId=" + appId + "^version" + "=" + version);
        }
    }

    /**
     * 打开降级链接
     *
     * @param activity
     * @param backupUrl
     */
    public static void openFailUrl(Activity activity, String backupUrl) {
        // Does nothing once the activity is finishing. If destroying the top running app fails,
        // the error is logged and the backup URL is still opened.
        if (activity != null && !activity.isFinishing()) {
            try {
                MicroApplication app = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
                app.destroy(null);
            } catch (Throwable throwable) {
                H5Log.e(TAG, throwable);
            }
            H5Utils.openUrl(backupUrl);
        }
    }

    /**
     * 打开H5页面
     *
     * @param page
     */
    public static void openPage(H5Page page, Activity activity) {
        // A null page, a null activity, a finishing activity or missing params each end the method
        // without doing anything.
        if (page == null || activity == null) {
            return;
        }
        try {
            if (activity.isFinishing()) {
                return;
            }
            if (page.getParams() == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            String sessionId = H5Utils.getString(page.getParams(), "sessionId");
            // The start bundle stored under this session id is reused for the restart. The two
            // loading keys are removed first so the new launch starts without them, and a null
            // bundle is passed on unchanged.
            Bundle bundle = H5AppStartParam.getInstance().get(sessionId);
            if (bundle != null) {
                bundle.remove("nebula_loading_version");
                bundle.remove("nebulaStartflag");
            }
            H5Log.d(TAG, "bundle " + bundle);
            try {
                String appId = H5Utils.getString(page.getParams(), "appId");
                //先关闭本页
                page.getSession().exitSession();
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                microApplicationContext.startApp(null, appId, bundle);
            } catch (Throwable t) {
                H5Log.e(TAG, t);
            }
        } catch (Throwable throwable) {
            H5Log.e(TAG, throwable);
        }
    }

    /**
     * 弹出更新弹窗
     *
     * @param dialogTitle
     * @param dialogContent
     * @param h5RpcUpdateResponse
     */
    final void showDialog(final Activity activity, String appId, final H5Page page, String dialogTitle, String dialogContent, H5RpcUpdateResponse h5RpcUpdateResponse) {
        // Posting to the UI thread lets this be called from a worker thread. The dialog runnable
        // receives this instance along with the texts and the parsed response.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new H5RpcUpdateDialogRunnable(this, activity, dialogTitle, dialogContent, page, appId, h5RpcUpdateResponse));
        }
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            logShow();
            // Parsing happens before the shown-dialog check, so a parsing exception is caught and
            // logged below even if a dialog is already up.
            H5RpcUpdateResponse h5RpcUpdateResponse = H5AppRpcUpdate.getH5RpcUpdateResponse(response);

            // This static flag on H5AppRpcUpdate stops a second prompt from being added while one
            // is already shown.
            if (H5AppRpcUpdate.hasShowDialog) {
                H5Log.e(TAG, "has add dialog not to add");
                return;
            }
            String message = NebulaBiz.getResources().getString(R.string.h5_error_app_msg);
            String updateMsg = NebulaBiz.getResources().getString(R.string.h5_app_update_data);
            showDialog(activity, appId, h5Page, message, updateMsg, h5RpcUpdateResponse);
        } catch (Exception e) {
            H5Log.e(TAG, e);
        }
    }

    public void showLimit() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Posts RpcExceptionDialogRunnable to the UI thread, built from this instance alone,
        // without the response parsing or shown-dialog check that run does.
        activity.runOnUiThread(new RpcExceptionDialogRunnable(this));
    }
}
