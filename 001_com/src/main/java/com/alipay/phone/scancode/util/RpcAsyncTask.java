package com.alipay.phone.scancode.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

/**
 * Runs an RpcTask: its progress dialog (when the task asks for one) around the call, the call in
 * the background, and the answer or the failure back on the page.
 */
public class RpcAsyncTask extends AsyncTask<Object, Void, Object> {
    private static final String TAG = "RpcAsyncTask";
    final RpcTask task;
    private Exception error;

    public RpcAsyncTask(RpcTask task, byte marker) {
        this.task = task;
    }

    @Override
    protected void onPreExecute() {
        Activity activity = task.getActivity();
        if (task.showProgress && activity instanceof ActivityResponsable) {
            ((ActivityResponsable) activity).showProgressDialog("");
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            return task.doRequest(params != null && params.length > 0 ? params[0] : null);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        Activity activity = task.getActivity();
        if (task.showProgress && activity instanceof ActivityResponsable) {
            ((ActivityResponsable) activity).dismissProgressDialog();
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (error != null) {
            // The failure's own message is shown on the page; the answer is not delivered.
            String message = error.getMessage();
            if (message != null && message.length() > 0) {
                if (activity instanceof ActivityResponsable) {
                    ((ActivityResponsable) activity).toast(message, Toast.LENGTH_SHORT);
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        task.onResult(result);
    }
}
