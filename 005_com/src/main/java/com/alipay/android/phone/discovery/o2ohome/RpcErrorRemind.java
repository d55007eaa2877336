/*
 * Shows a failure message for a screen, either as a toast or as a tip panel laid over the parent
 * layout below a given sibling view. The panel is inflated on the first non-toast call and reused
 * after that. removeFromParent detaches it and clears both references, so the next call inflates a
 * fresh one. Each show method picks its message and action label, then either toasts or fills in
 * the panel and makes it visible.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

public class RpcErrorRemind {
    private final Activity context;
    private APFlowTipView flowTipView;
    private int marginTop = 0;
    private RelativeLayout parentLayout;
    /**
     * Null until the first panel is shown and again after removeFromParent; initRemindView checks
     * it so a second panel is never added.
     */
    private LinearLayout remindContainer = null;
    /**
     * Id of the view the panel sits below; zero or negative disables the panel, so non-toast calls
     * then show nothing.
     */
    private int siblingId = 0;

    public RpcErrorRemind(Activity context, RelativeLayout parentLayout, int siblingId, int marginTop) {
        this.context = context;
        this.parentLayout = parentLayout;
        this.siblingId = siblingId;
        this.marginTop = marginTop;
    }

    private boolean initRemindView() {
        // Inflates at most once per container, and only when there is a parent and a positive
        // sibling id.
        if (this.remindContainer == null && this.parentLayout != null && this.siblingId > 0) {
            this.remindContainer = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.view_flowtip_home, null);
            // Swallow clicks so they don't reach the views underneath
            this.remindContainer.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                }
            });
            this.flowTipView = (APFlowTipView) this.remindContainer.findViewById(R.id.flowtip_view);
            // -1 for both sizes is MATCH_PARENT, so the panel fills the parent below the sibling,
            // shifted down by marginTop pixels.
            LayoutParams layoutParams = new LayoutParams(-1, -1);
            layoutParams.setMargins(0, this.marginTop, 0, 0);
            layoutParams.addRule(RelativeLayout.BELOW, this.siblingId);
            this.remindContainer.setLayoutParams(layoutParams);
            this.parentLayout.addView(this.remindContainer);
        }
        // True whenever a panel exists, whether it was made in this call or an earlier one.
        if (this.flowTipView != null) {
            return true;
        }
        return false;
    }

    public void removeFromParent() {
        if (this.remindContainer != null) {
            // A non-null container implies parentLayout was non-null when the container was added.
            this.parentLayout.removeView(this.remindContainer);
        }
        this.flowTipView = null;
        this.remindContainer = null;
    }

    public void showEmptyView(String tips, boolean useToast, OnClickListener retryHandler) {
        if (TextUtils.isEmpty(tips)) {
            // Null or empty tips fall back to the default network message.
            tips = this.context.getString(R.string.flow_network_default);
        }
        // The toast path casts the activity to ActivityResponsable, so callers passing true need
        // an activity that implements it.
        if (useToast) {
            ((ActivityResponsable) this.context).toast(tips, 0);
        } else if (initRemindView()) {
            this.flowTipView.setTips(tips);
            this.flowTipView.resetFlowTipType(17);
            this.flowTipView.setAction(this.context.getString(R.string.flow_reload), retryHandler);
            this.remindContainer.setVisibility(View.VISIBLE);
        }
    }

    public void showNetworkErrorTip(boolean useToast, OnClickListener retryHandler) {
        // Takes no message, unlike showEmptyView; it always shows the fixed network error text
        // with a try-again action.
        String netErrorString = this.context.getString(R.string.flow_network_error);
        if (useToast) {
            ((ActivityResponsable) this.context).toast(netErrorString, 0);
        } else if (initRemindView()) {
            this.flowTipView.setTips(netErrorString);
            this.flowTipView.resetFlowTipType(16);
            this.flowTipView.setAction(this.context.getString(R.string.flow_try_again), retryHandler);
            this.remindContainer.setVisibility(View.VISIBLE);
        }
    }
}
