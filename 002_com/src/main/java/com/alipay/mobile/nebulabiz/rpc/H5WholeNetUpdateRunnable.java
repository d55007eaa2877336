/*
 * Shows a prompt asking the user to update an app after a whole-network failure, unless the
 * activity is finishing or an update dialog is already up. Each check outcome is logged through
 * the log provider with the app id and the appVersion taken from the page params. Confirming goes
 * to WholeNetConfirmListener, which restarts the app through openPage; cancelling goes to
 * WholeNetNegativeListener. The static H5AppRpcUpdate.hasShowDialog flag is shared with the RPC
 * update dialog, which also sets it.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.startParam.H5AppStartParam;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5WholeNetUpdateRunnable implements Runnable {

    public static final String TAG = "H5AppUpdateRunnable";
    private Activity activity;
    private String appId;
    private String version;
    private H5Page h5Page;

    /**
     * Error codes passed to logReceive; 0 stands for success.
     */
    private static final int ERR_SHOWING_DIALOG = 1;
    private static final int ERR_ACTIVITY_FINISHING = 2;

    H5WholeNetUpdateRunnable(Activity activity, String appId, H5Page h5Page) {
        this.activity = activity;
        this.appId = appId;
        this.h5Page = h5Page;
        this.version = H5Utils.getString(h5Page.getParams(), "appVersion");
    }

    /**
     * Writes a receive record; for example, a blocked duplicate gives
     * step=receive^info=fail^error=1. Nothing is logged when no log provider is registered.
     */
    private void logReceive(boolean success, int err) {
        H5LogProvider logProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (logProvider != null) {
            String msg = "step=receive^info=" + (success ? "success" : "fail") + "^error=" + err;
            logProvider.log("H5_APP_RPC_EXCEPTION", null, null, msg, "appId="+appId+"^version="+version);
        }
    }

    /**
     * Package-private so the dialog listeners can record the user's choice, such as step=cancel,
     * under the same app id and version.
     */
    final void logStep(String info) {
        H5LogProvider logProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (logProvider != null) {
            String msg = "step=" + info;
            logProvider.log("H5_APP_RPC_EXCEPTION", null, null, msg, "appId="+appId+"^version="+version);
        }
    }

    public void run() {
        // A finishing activity cannot host a dialog, so the run only logs error 2.
        if (activity == null || activity.isFinishing()) {
            logReceive(false, ERR_ACTIVITY_FINISHING);
        } else {
            try {
                // Another update dialog is already up; log error 1 and do not stack a second one.
                if(H5AppRpcUpdate.hasShowDialog){
                    H5Log.e(TAG,"has add dialog not to add");
                    logReceive(false, ERR_SHOWING_DIALOG);
                }else{
                    logReceive(true, 0);
                    showDialog(activity,appId,h5Page);
                }
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
    }

    /**
     * Restarts the app from the current page: it takes the start bundle saved under the page's
     * sessionId, drops two loading keys from it, exits the session and starts the page's appId
     * again with that bundle. Null arguments, null params or a finishing activity make it a no-op,
     * and any failure is logged.
     */
    static void openPage(H5Page h5Page, Activity activity) {
        if (h5Page == null ||activity == null){
            return;
        }

        try {
            if(!activity.isFinishing() && h5Page.getParams() != null){
                String sessionId = H5Utils.getString(h5Page.getParams(), "sessionId");
                Bundle bundle = H5AppStartParam.getInstance().get(sessionId);
                if (bundle != null){
                    bundle.remove("nebula_loading_version");
                    bundle.remove("nebulaStartflag");
                }
                H5Log.d(TAG, "bundle " + bundle);

                String appId = H5Utils.getString(h5Page.getParams(), "appId");
                h5Page.getSession().exitSession();
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, appId, bundle);
            }
        } catch (Throwable e) {
            H5Log.e(TAG, e);
        }
    }

    /** S 弹窗逻辑 */

    private void showDialog(Activity activity, String appId, H5Page h5Page) {
        String errorTitle = NebulaBiz.getResources().getString(R.string.h5_error_app_msg);
        String errorMsg = NebulaBiz.getResources().getString(R.string.h5_app_update_data);

        String negative = NebulaBiz.getResources().getString(R.string.cancel);

        AUNoticeDialog mUpdateDlg;
        mUpdateDlg = new AUNoticeDialog(activity, null, errorTitle, errorMsg, negative, false);
        mUpdateDlg.setPositiveListener(new WholeNetConfirmListener(this, mUpdateDlg, activity, h5Page, appId));
        mUpdateDlg.setNegativeListener(new WholeNetNegativeListener(this, appId));
        // Not cancelable, so the dialog closes only through its buttons or an explicit dismiss.
        mUpdateDlg.setCancelable(false);
        mUpdateDlg.show();
        // Set only after show() returns, so a failed show leaves it clear. Both buttons and the
        // dismiss listener clear it again.
        H5AppRpcUpdate.hasShowDialog = true;
        mUpdateDlg.setOnDismissListener(new WholeNetDismissListener(this));
    }
    /** E 弹窗逻辑 */
}
