/*
 * Fragment holding the flow tip view that ErrorTipTask fills in. On the first onStart it shows a
 * default network-error tip with no action. Later starts keep whatever tip a task has set since
 * then. The view reference is dropped in onDestroy.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.mobile.commonui.widget.APFlowTipView;

public final class NetErrorFragment extends BaseSearchFragment {

    /**
     * Package-visible so ErrorTipTask can set tips on it; null before initViews and after
     * onDestroy.
     */
    APFlowTipView flowTipView;

    /**
     * The tip is set up only on the first start.
     */
    private boolean firstStart = true;

    @Override
    protected final void initViews(View rootView) {
    	// net error view
        flowTipView = (APFlowTipView) rootView.findViewById(ViewIds.no_net);
    }
    
    @Override
    public final void onDestroy() {
    	super.onDestroy();
    	flowTipView = null;
    }

    @Override
    public final void cancelTasks() {
    	
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without this guard, each restart would overwrite a tip set later, such as the
        // limited-network tip with its retry action.
        if (firstStart) {
            firstStart = false;
            flowTipView.resetFlowTipType(16);
            String errorMsg = getActivity().getString(StringIds.network_error);
            flowTipView.setTips(errorMsg);
            flowTipView.setNoAction();
        }
    }

    @Override
    public final int getPageId() {
    	return 2;
    }

    @Override
    protected final int getLayoutId() {
    	return LayoutIds.fragment_error_net;
    }

}
