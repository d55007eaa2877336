/*
 * Opens LocalViewActivity with page data from the launch bundle, on start and on each restart.
 * showLocalView starts it from the top activity when there is one, after clearing that activity's
 * FLAG_SECURE. Otherwise it uses the application context with FLAG_ACTIVITY_NEW_TASK. A null
 * bundle, empty pageData or no usable context destroys the app instead. For the collect-money
 * template it also posts a LocalViewFinishRunnable, delayed 50 ms, for each activity in
 * GlobalConstant.activityList.
 */
package com.alipay.mobile.phonecashier.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.local.LocalViewActivity;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.lang.ref.WeakReference;
import java.util.List;

public class LocalViewApp extends ActivityApplication {
    private Bundle params;
    public static final String ID = "20001001";

    @Override
    protected void onCreate(Bundle bundle) {
        LogUtils.record(8, "LocalViewApp#", "LocalViewApp.onCreate", "");
        params = bundle;
    }

    @Override
    protected void onStart() {
        showLocalView(params);
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onRestart(Bundle bundle) {
        this.params = bundle;
        showLocalView(this.params);
    }

    private void showLocalView(Bundle params) {
        if (params == null) {
            destroy(null);
        } else {
            String req = params.getString("pageData");
            // The success and failure notify names are passed through unchanged as intent extras
            // with the same keys.
            String callbackHomeActionName = params.getString("succNotifyName");
            String callbackActionName = params.getString("failNotifyName");
            LogUtils.record(8, "LocalViewApp#", "LocalViewApp.showLocalView", req);

            Activity activity = null;
            Context context = null;
            try {
                // If this lookup throws, context stays null and the app is destroyed below.
                final WeakReference<Activity> topActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity();
                if (topActivity != null) {
                    activity = topActivity.get();
                }
                if (activity != null) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    context = activity;
                } else {
                    context = getMicroApplicationContext().getApplicationContext();
                }
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
            }

            LogUtils.record(1, "LocalViewEntrance:showLocalView", "context:" + context + " req:" + req);

            if (TextUtils.isEmpty(req) || null == context) {
                destroy(null);
            } else {
                try {
                    // A req that is not JSON throws here, so the catch destroys the app and
                    // LocalViewActivity is never started. optString returns "" when tplid is
                    // absent.
                    String tplID = new JSONObject(req).optString("tplid");
                    // The comparison ignores case.
                    if ("QUICKPAY@bizapp-collect-money".equalsIgnoreCase(tplID)) {
                        List<Activity> activityList = GlobalConstant.activityList;
                        for (Activity lastActivity : activityList) {
                            // Each runnable is posted to that activity's own main looper with a 50
                            // ms delay, so it runs after this method has started
                            // LocalViewActivity.
                            new Handler(lastActivity.getMainLooper()).postDelayed(new LocalViewFinishRunnable(this, lastActivity), 50);
                        }
                    }

                    Intent intent = new Intent(context, LocalViewActivity.class);
                    intent.putExtra("requestData", req);
                    intent.putExtra("failNotifyName", callbackActionName);
                    intent.putExtra("succNotifyName", callbackHomeActionName);
                    if (activity == null) {
                        // Starting an activity from a non-activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.printExceptionStackTrace(e);
                    destroy(null);
                }

            }
        }
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

}
