/*
 * Runnable that fills the NetErrorFragment's flow tip view for one error code and then makes the
 * view visible. Codes 1002 and 1003 get a limited-network tip with a retry action. The retry
 * listener holds this task and reads its requestCode, keyword and model to repeat the query. Any
 * other code gets a plain network-error tip with an empty sub-tip and no action.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.ui.R;

public final class ErrorTipTask implements Runnable{

	final NetErrorFragment fragment;
	final int errorCode;
	final int requestCode;
	final String keyword;
	final SearchRequest2 model;

    public ErrorTipTask(NetErrorFragment netFrag, int errorCode, int requestCode, String keyword, SearchRequest2 model) {
    	this.fragment = netFrag;
    	this.errorCode = errorCode;
    	this.requestCode = requestCode;
    	this.keyword = keyword;
    	this.model = model;
    }

    @Override
    public final void run() {
        // Returns before touching any view when the fragment has no activity, because the strings
        // below are read through getActivity().
        if (fragment.getActivity() == null) {
        	return;
        }
        switch (errorCode) {
            case 1002:
            case 1003:
                fragment.flowTipView.resetFlowTipType(19);
                String limitTitle = fragment.getActivity().getString(StringIds.network_limited);
                String limitAction = fragment.getActivity().getString(StringIds.network_retry);
                fragment.flowTipView.setTips(limitTitle);
                fragment.flowTipView.setSubTips(fragment.getString(R.string.limit_rpc_subtitle));
                fragment.flowTipView.setAction(limitAction, new ErrorRetryClickListener(this));
                break;
            default:
                fragment.flowTipView.resetFlowTipType(16);
                String errorMsg = fragment.getActivity().getString(StringIds.network_error);
                fragment.flowTipView.setTips(errorMsg);
                // Cleared so that a sub-tip left by an earlier limited-network tip does not stay
                // under the plain error.
                fragment.flowTipView.setSubTips("");
                fragment.flowTipView.setNoAction();
                break;
        }
        // Reached from both branches, so the view is shown only after its tip is fully set.
        fragment.flowTipView.setVisibility(View.VISIBLE);
    }

}
