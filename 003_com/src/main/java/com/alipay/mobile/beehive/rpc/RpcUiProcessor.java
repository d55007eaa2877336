package com.alipay.mobile.beehive.rpc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

import java.lang.ref.WeakReference;

/**
 * Shows an RPC run's loading, errors, warnings and alerts on its page: through the page's
 * ActivityResponsable when it has one, else with the activity's own dialogs and toasts.
 */
public class RpcUiProcessor {
    private final WeakReference<Activity> activityRef;
    private final WeakReference<ActivityResponsable> responsableRef;
    private ProgressDialog progressDialog;
    private String emptyText;
    private View flowTipView;

    /**
     * page: an Activity, an android.app.Fragment, a support Fragment or an ActivityResponsable.
     */
    public RpcUiProcessor(Object page) {
        Activity activity = null;
        if (page instanceof Activity) {
            activity = (Activity) page;
        } else if (page instanceof android.support.v4.app.Fragment) {
            activity = ((android.support.v4.app.Fragment) page).getActivity();
        } else if (page instanceof android.app.Fragment) {
            activity = ((android.app.Fragment) page).getActivity();
        }
        ActivityResponsable responsable = null;
        if (page instanceof ActivityResponsable) {
            responsable = (ActivityResponsable) page;
        } else if (activity instanceof ActivityResponsable) {
            responsable = (ActivityResponsable) activity;
        }
        this.activityRef = new WeakReference<Activity>(activity);
        this.responsableRef = new WeakReference<ActivityResponsable>(responsable);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public String getNetErrorText() {
        return RpcUtil.getString(this, R.string.network_error);
    }

    public String getNetErrorSlowText() {
        return RpcUtil.getString(this, R.string.network_error);
    }

    public String getWarnText() {
        return RpcUtil.getString(this, R.string.default_follow_action_desc);
    }

    /**
     * The text shown when a run that shows flow tips comes back empty.
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * The page's flow-tip view, made on the first call as an AUNetErrorView on the page's activity;
     * null while the page has no activity.
     */
    public View createFlowTipViewIfNot() {
        if (flowTipView == null) {
            Activity activity = getActivity();
            if (activity != null) {
                flowTipView = new AUNetErrorView(activity);
            }
        }
        return flowTipView;
    }

    /**
     * The flow tip with the text, in place of the page content: in the holder view, or in the
     * activity's content when the holder id is 0.
     */
    void showFlowTip(int holderViewId, String text) {
        Activity activity = getActivity();
        View tip = createFlowTipViewIfNot();
        ViewGroup holder = activity == null ? null
                : (ViewGroup) activity.findViewById(holderViewId != 0 ? holderViewId : android.R.id.content);
        if (tip == null || holder == null) {
            return;
        }
        if (tip.getParent() == null) {
            holder.addView(tip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ((AUNetErrorView) tip).resetNetErrorType(AUNetErrorView.TYPE_NETWORK_ERROR);
        ((AUNetErrorView) tip).setTips(text);
        tip.setVisibility(View.VISIBLE);
    }

    void hideFlowTip() {
        if (flowTipView != null) {
            flowTipView.setVisibility(View.GONE);
        }
    }

    void showEmpty() {
        toast(emptyText);
    }

    void showLoading(RpcRunConfig config, DialogInterface.OnCancelListener cancelListener) {
        LoadingMode mode = config.loadingMode;
        if (mode != LoadingMode.CANCELABLE_LOADING && mode != LoadingMode.BLOCK_LOADING
                && mode != LoadingMode.CANCELABLE_EXIT_LOADING) {
            return;
        }
        boolean cancelable = mode != LoadingMode.BLOCK_LOADING;
        String text = TextUtils.isEmpty(config.loadingText) ? RpcUtil.getString(this, R.string.loading) : config.loadingText;
        ActivityResponsable responsable = responsableRef.get();
        if (responsable != null) {
            responsable.showProgressDialog(text, cancelable, cancelListener);
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideLoading();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.show();
    }

    void hideLoading() {
        ActivityResponsable responsable = responsableRef.get();
        if (responsable != null) {
            responsable.dismissProgressDialog();
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * An alert with the network error (desc, or the default text) and a confirm button.
     */
    public void showNetworkError(String title, String desc, DialogInterface.OnClickListener confirmListener) {
        String text = TextUtils.isEmpty(desc) ? getNetErrorText() : desc;
        alert(title, text, RpcUtil.getString(this, android.R.string.ok), confirmListener, null, null);
    }

    public void showWarn(String text, String subText) {
        showWarn(text, subText, null);
    }

    /**
     * A warning: a toast of the text, or an alert when a confirm listener waits for it.
     */
    public void showWarn(String text, String subText, DialogInterface.OnClickListener confirmListener) {
        String message = TextUtils.isEmpty(subText) ? text : text + "\n" + subText;
        if (confirmListener != null) {
            alert(null, message, RpcUtil.getString(this, android.R.string.ok), confirmListener, null, null);
        } else {
            toast(message);
        }
    }

    public void toast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ActivityResponsable responsable = responsableRef.get();
        if (responsable != null) {
            responsable.toast(message, Toast.LENGTH_SHORT);
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void alert(String title, String desc, String mainBtn, DialogInterface.OnClickListener mainListener,
                      String subBtn, DialogInterface.OnClickListener subListener) {
        ActivityResponsable responsable = responsableRef.get();
        if (responsable != null) {
            responsable.alert(title, desc, mainBtn, mainListener, subBtn, subListener);
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(desc);
        if (!TextUtils.isEmpty(mainBtn)) {
            builder.setPositiveButton(mainBtn, mainListener);
        }
        if (!TextUtils.isEmpty(subBtn)) {
            builder.setNegativeButton(subBtn, subListener);
        }
        builder.show();
    }
}
