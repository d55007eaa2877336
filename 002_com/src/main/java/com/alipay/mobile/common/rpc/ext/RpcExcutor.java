package com.alipay.mobile.common.rpc.ext;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Runs one RPC for a screen: excute() runs on a background thread, then onRpcFinish (or one of the
 * failure hooks) runs on the main thread. While it runs a progress dialog may show; a failure to
 * reach the server may show a tip under the given view (the screen's title bar).
 */
public abstract class RpcExcutor<T> {

    static final String TAG = "RpcExcutor";
    /** Error codes of a failure to reach or hear from the gateway. */
    private static final int[] NETWORK_ERROR_CODES = {2, 4, 5, 6, 7, 8, 15, 16};

    protected final Activity mActivity;
    protected final View mParentView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean showProgressDialog = true;
    private boolean showNetworkErrorView = true;
    private ProgressDialog progressDialog;
    private TextView tipView;

    public RpcExcutor() {
        this(null, null);
    }

    public RpcExcutor(Activity activity, View parentView) {
        mActivity = activity;
        mParentView = parentView;
    }

    /**
     * The call itself; runs on a background thread.
     */
    public abstract T excute(Object... params);

    /**
     * The framework's external service registered under the interface's name, for use in excute.
     */
    public ExternalService getExtServiceByInterface(Class clz) {
        return MicroServiceUtil.getExtServiceByInterface(clz);
    }

    public void onRpcFinish(T result, Object... params) {
    }

    /**
     * The gateway could not be reached or did not answer in time.
     */
    public void onNetworkError(RpcException e, Object... params) {
        if (showNetworkErrorView) {
            showWarningTip(e.getMsg(), null, null);
        }
    }

    /**
     * The gateway answered with a failure.
     */
    public void onRpcException(RpcException e, Object... params) {
        if (mActivity != null && e.getMsg() != null) {
            Toast.makeText(mActivity, e.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onException(Exception e, Object... params) {
        LoggerFactory.getTraceLogger().warn(TAG, e);
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    public void setShowNetworkErrorView(boolean showNetworkErrorView) {
        this.showNetworkErrorView = showNetworkErrorView;
    }

    public void start(final Object... params) {
        if (showProgressDialog && mActivity != null && !mActivity.isFinishing()) {
            progressDialog = ProgressDialog.show(mActivity, null, null, true, false);
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = excute(params);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            hideTipView();
                            onRpcFinish(result, params);
                        }
                    });
                } catch (final RpcException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (isNetworkError(e)) {
                                onNetworkError(e, params);
                            } else {
                                onRpcException(e, params);
                            }
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onException(e, params);
                        }
                    });
                }
            }
        });
    }

    private void post(final Runnable r) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                r.run();
            }
        });
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    static boolean isNetworkError(RpcException e) {
        for (int code : NETWORK_ERROR_CODES) {
            if (e.getCode() == code) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a warning under the parent view; a click on it calls the listener.
     */
    public void showWarningTip(String msg, String actionText, View.OnClickListener listener) {
        showTip(msg, actionText, listener);
    }

    /**
     * Shows that there is nothing to list.
     */
    public void showEmptyTip(String msg, String actionText, View.OnClickListener listener) {
        showTip(msg, actionText, listener);
    }

    private void showTip(String msg, String actionText, View.OnClickListener listener) {
        if (mActivity == null || mParentView == null || !(mParentView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) mParentView.getParent();
        if (tipView == null) {
            tipView = new TextView(mActivity);
            int index = parent.indexOfChild(mParentView) + 1;
            parent.addView(tipView, index);
        }
        tipView.setText(actionText == null ? msg : msg + " " + actionText);
        tipView.setOnClickListener(listener);
        tipView.setVisibility(View.VISIBLE);
    }

    public void hideTipView() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }
}
