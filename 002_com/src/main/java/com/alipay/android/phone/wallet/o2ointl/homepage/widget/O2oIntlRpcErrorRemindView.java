/*
 * Lazily adds an error panel to a parent, placed below an anchor view, and fills it by error code,
 * or shows a toast instead when asked. The panel is inflated once, on the first call that needs
 * it, and kept until removeFromParent drops it so the next such call builds a fresh one. Network
 * errors use a fixed message, code 1002 uses the caller's message and has no toast path, and any
 * other code falls back to the network text when the message is empty.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.util.ErrorUtils;
import com.alipay.mobile.antui.basic.AUNetErrorView;

public class O2oIntlRpcErrorRemindView {
    public static final int COMMON_ERROR = 0 ;
    public static final int NETWORK_ERROR = 7 ;

    private final Context context;
    private ViewGroup parent;
    private int anchorId = 0;

    private LinearLayout remindLayout = null;
    private AUNetErrorView errorView;

    public O2oIntlRpcErrorRemindView(Context context, ViewGroup parent, int anchorId) {
        this.context = context;
        this.parent = parent;
        this.anchorId = anchorId;
    }

    /**
     * Creates the panel only when none exists, a parent is set and anchorId is positive; it
     * returns whether the error view is available, so without a parent or anchor every non-toast
     * call shows nothing.
     */
    private boolean ensureErrorView() {
        if (remindLayout == null && parent != null && anchorId > 0) {
            remindLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.intl_kb_view_flowtip_home, null);
            // Swallow clicks so they don't reach the views underneath
            remindLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {

                }
            });
            errorView = (AUNetErrorView) remindLayout.findViewById(R.id.error_view);
            RelativeLayout.LayoutParams landLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // The params place the panel below anchorId and fill the rest, so the parent must be a
            // RelativeLayout containing that anchor for the rule to apply.
            landLayoutParams.addRule(RelativeLayout.BELOW, anchorId);
            remindLayout.setLayoutParams(landLayoutParams);
            parent.addView(remindLayout);
        }
        return errorView != null;
    }

    public boolean isShown() {
        return remindLayout != null && remindLayout.getParent() == parent && remindLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Both fields are cleared even when nothing was attached, so the next ensureErrorView inflates
     * a new panel.
     */
    public void removeFromParent() {
        if (remindLayout != null) {
            parent.removeView(remindLayout);
        }
        remindLayout = null;
        errorView = null;
    }

    public void showErrorRemind(int errorCode, String message, boolean toastOnly, View.OnClickListener onclickListener) {
        if (errorCode == NETWORK_ERROR) {
            String errorMsg = context.getString(R.string.intl_common_flow_network_error);
            if (toastOnly) {
                ErrorUtils.toastNetworkError(context);
            } else if (ensureErrorView()) {
                errorView.setTips(errorMsg);
                errorView.resetNetErrorType(16);
                errorView.setAction(context.getString(R.string.intl_common_flow_try_again), onclickListener);
                remindLayout.setVisibility(View.VISIBLE);
            }
            return;
        } else if (errorCode == 1002) {
            if (!toastOnly && ensureErrorView()) {
                errorView.setTips(message);
                errorView.resetNetErrorType(19);
                errorView.setAction(context.getString(R.string.intl_common_flow_try_again), onclickListener);
                remindLayout.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            // Empty messages for other codes fall back to the network error text, for both the
            // toast and the panel.
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.intl_common_flow_network_error);
            }
            if (toastOnly) {
                ErrorUtils.toast(context, message);
            } else if(ensureErrorView()){
                errorView.setTips(message);
                errorView.resetNetErrorType(17);
                errorView.setAction(context.getString(R.string.intl_common_flow_try_again), onclickListener);
                remindLayout.setVisibility(View.VISIBLE);
            }
        }

    }
}
