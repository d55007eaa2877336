/*
 * Shows RPC failure feedback either as a short toast or as a tip panel placed in a parent
 * RelativeLayout. showErrorRemind sorts the result code through RpcExecutor into a network error,
 * an overflow, or any other failure, and picks the matching show method. The panel is inflated on
 * the first non-toast show and reused afterwards. removeFromParent detaches it and clears both
 * references, so the next non-toast show inflates a fresh one.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APFlowTipView;

public class RpcErrorRemind {
	private RelativeLayout parentLayout;
	private LinearLayout remindContainer = null;
	/**
	 * View id the panel is laid out below; the panel is only created when this is positive and
	 * parentLayout is not null.
	 */
	private int siblingId = 0;
	private APFlowTipView flowTipView;
	private final Activity context;

	public RpcErrorRemind(Activity activity, RelativeLayout layout,
			int belowResId) {
		context = activity;
		parentLayout = layout;
		siblingId = belowResId;
	}

	/**
	 * 延迟初始化错误相关的布局
	 */
	private boolean initRemindView() {
		// Inflation happens only once: an existing container is reused without being added again.
		if (remindContainer == null && parentLayout != null && siblingId > 0) {
			// Inflated with a null root, so it has no layout params until they are set below.
			remindContainer = (LinearLayout) LayoutInflater.from(context)
					.inflate(R.layout.view_flowtip_home, null);
			// Swallow clicks on the container
			remindContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			flowTipView = (APFlowTipView) remindContainer
					.findViewById(R.id.flowtip_view);

			// MATCH_PARENT together with BELOW makes the panel fill the parent from under the
			// sibling downward, covering whatever is there.
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			p.addRule(RelativeLayout.BELOW, siblingId);
			remindContainer.setLayoutParams(p);

			parentLayout.addView(remindContainer);
		}
		// True whenever a tip view exists, including one from an earlier call. False when the
		// parent is missing or siblingId is not positive; callers then show nothing.
		if (flowTipView != null) {
			return true;
		} else {
			return false;
		}
	}

	private void showEmptyView(String empty, boolean useToast,
			View.OnClickListener onClickListener) {
		// A null or empty message falls back to the flow_network_default string. For example,
		// showErrorRemind(code, "", true, l) for a non-network, non-overflow code toasts that
		// default text.
		String empty_string = TextUtils.isEmpty(empty) ? context.getString(R.string.flow_network_default) : empty;
		if (useToast) {
			SimpleToast.makeToast(context, 0, empty_string, Toast.LENGTH_SHORT).show();
		} else {
			if (initRemindView()) {
				flowTipView.setTips(empty_string);
				flowTipView.resetFlowTipType(17);
				flowTipView.setAction(
						context.getString(R.string.flow_try_again),
						onClickListener);
				remindContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	private void showNetworkErrorTip(boolean useToast,
			View.OnClickListener onClickListener) {
		// The server message is ignored here; network failures always show the fixed
		// flow_network_error text.
		String error_default = context.getString(R.string.flow_network_error);
		if (useToast) {
			SimpleToast.makeToast(context, 0, error_default, Toast.LENGTH_SHORT).show();
		} else {
			if (initRemindView()) {
				flowTipView.setTips(error_default);
				flowTipView
						.resetFlowTipType(16);
				flowTipView.setAction(
						context.getString(R.string.flow_try_again),
						onClickListener);
				remindContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Has no toast branch; showErrorRemind only calls it when useToast is false.
	 */
	private void showOverFlow(String overFlow, View.OnClickListener onClickListener) {
		if (initRemindView()) {
			String overflow_string = TextUtils.isEmpty(overFlow) ? context.getString(R.string.kb_exceed_limit) : overFlow;
			flowTipView.setTips(overflow_string);
			flowTipView.setSubTips(context.getString(com.alipay.mobile.ui.R.string.limit_rpc_subtitle));
			flowTipView.resetFlowTipType(19);
			flowTipView.setAction(context.getString(R.string.flow_try_again),
					onClickListener);
			remindContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Can be called repeatedly or before any show; parentLayout cannot be null here, since a
	 * container only exists if the parent was non-null when it was created.
	 */
	public void removeFromParent() {
		if (remindContainer != null) {
			parentLayout.removeView(remindContainer);
		}
		flowTipView = null;
		remindContainer = null;
	}

	public void showErrorRemind(int resoult_code, String result_message,
			boolean useToast, View.OnClickListener onClickListener) {
		// Network is checked before overflow, so a code matching both gets the network tip. An
		// overflow code with useToast true shows nothing at all.
		if (RpcExecutor.isNetworkException(resoult_code)) {
			showNetworkErrorTip(useToast, onClickListener);
		} else if (RpcExecutor.isOverflowException(resoult_code)) {
			if(!useToast) {
				showOverFlow(result_message, onClickListener);
			}
		} else {
			showEmptyView(result_message, useToast, onClickListener);
		}
	}
}
