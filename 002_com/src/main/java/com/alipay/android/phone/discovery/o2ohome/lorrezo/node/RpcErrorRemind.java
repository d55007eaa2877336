/*
 * Shows RPC failures either as a toast or as an error panel inflated on demand into a parent
 * ViewGroup. showErrorRemind sorts the exception code through RpcExecutor into network, overflow
 * or other errors. It then picks a message and fills the panel with tips and a retry action.
 * ensureErrorView builds and attaches the panel once, and removeFromParent detaches it and clears
 * both references, so the next error inflates a fresh panel.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.antui.basic.AUNetErrorView;

/**
 * Show Rpc errors.
 */
public class RpcErrorRemind {
    private final Context context;
    private ViewGroup parent;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Both remindView and errorView stay null until ensureErrorView runs, and become null again
     * after removeFromParent.
     */
    private LinearLayout remindView = null;
    private AUNetErrorView errorView;

    public RpcErrorRemind(Context context, ViewGroup parent, int topId) {
        this(context, parent, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The rule is added to the params object stored by the other constructor, which
        // ensureErrorView later applies to the panel, placing it below the view with id topId.
        layoutParams.addRule(RelativeLayout.BELOW, topId);
    }

    public RpcErrorRemind(Context context, ViewGroup parent, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.parent = parent;
        this.layoutParams = layoutParams;
    }

    /**
     * Inflates only when no panel exists and parent is non-null; with a null parent it returns
     * false and callers show nothing.
     */
    private boolean ensureErrorView() {
        if (null == remindView && null != parent) {
            // Inflated without a root, so the stored layoutParams are set explicitly below.
            remindView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_flowtip_home, null);
            // An empty listener makes the panel clickable, so taps on it are consumed rather than
            // passed to the views underneath.
            remindView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            errorView = (AUNetErrorView) remindView.findViewById(R.id.flowtip_view);
            errorView.setButtonBottom(true);
            remindView.setLayoutParams(layoutParams);
            parent.addView(remindView);
        }
        return null != errorView;
    }

    public void removeFromParent() {
        if (this.remindView != null) {
            // Can be called with nothing attached; it then only clears the references.
            this.parent.removeView(this.remindView);
        }
        this.errorView = null;
        this.remindView = null;
    }

    /**
     * Show error message.
     *
     * @param exceptionCode exception code
     * @param extraInfo extra information
     * @param toast show in toast. if false, show in a error view
     * @param retryClickListener retry click listener
     */
    public void showErrorRemind(int exceptionCode, String extraInfo, boolean toast,
                                View.OnClickListener retryClickListener) {
        // Network errors always use the flow_network_error string and ignore extraInfo.
        if (RpcExecutor.isNetworkException(exceptionCode)) {
            String message = context.getString(R.string.flow_network_error);
            if (toast) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else {
                if (ensureErrorView()) {
                    // Each branch passes a different type value to resetNetErrorType: 16 here, 19
                    // for overflow and 17 for other errors.
                    errorView.resetNetErrorType(16);
                    errorView.setTips(message);
                    errorView.setAction(context.getString(R.string.flow_try_again), retryClickListener);
                    remindView.setVisibility(View.VISIBLE);
                }
            }
        } else if (RpcExecutor.isOverflowException(exceptionCode)) {
            // In toast mode an overflow error shows nothing at all.
            if (!toast) {
                if (ensureErrorView()) {
                    // A non-empty extraInfo wins; otherwise the kb_exceed_limit string is used,
                    // with a fixed subtitle added below.
                    String message = !TextUtils.isEmpty(extraInfo) ? extraInfo :
                            context.getString(R.string.kb_exceed_limit);
                    errorView.resetNetErrorType(19);
                    errorView.setTips(message);
                    errorView.setSubTips(context.getString(com.alipay.mobile.ui.R.string.limit_rpc_subtitle));
                    errorView.setAction(context.getString(R.string.flow_try_again), retryClickListener);
                    remindView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any other code uses extraInfo when it is non-empty, falling back to the
            // flow_network_default string.
            String message = !TextUtils.isEmpty(extraInfo) ? extraInfo :
                    context.getString(R.string.flow_network_default);
            if (toast) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else {
                if (ensureErrorView()) {
                    errorView.resetNetErrorType(17);
                    errorView.setTips(message);
                    errorView.setAction(context.getString(R.string.flow_try_again), retryClickListener);
                    remindView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
