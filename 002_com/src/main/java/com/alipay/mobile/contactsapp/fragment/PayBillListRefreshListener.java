/*
 * Pull-to-refresh callback for a PayBIllListFragment: it always allows the pull and builds a white
 * header view with both shadow views hidden. On a pull it logs the event, then calls the
 * fragment's refreshView.autoRefresh() and updateListView(), in that order.
 */
package com.alipay.mobile.contactsapp.fragment;

import android.view.View;

import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class PayBillListRefreshListener implements APPullRefreshView.RefreshListener {
    /**
     * Package-level entry point; the byte argument is ignored and the private constructor does the
     * work.
     */
    PayBillListRefreshListener(final PayBIllListFragment fragment, byte unused) {
        this(fragment);
    }
    
    private PayBillListRefreshListener(PayBIllListFragment fragment) {
        
        this.fragment = fragment;
    }
    
    public final boolean canRefresh() {
        return true;
    }
    
    public final APOverView getOverView() {
        // Each call inflates a new view with no parent, using the fragment's inflater.
        final APOverView overView = (APOverView) this.fragment.inflater.inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
        overView.getNormalShadowView().setVisibility(View.INVISIBLE);
        overView.getLoadingShadowView().setVisibility(View.INVISIBLE);
        overView.setBackgroundResource(R.color.colorWhite);
        return overView;
    }
    
    public final void onRefresh() {
        SocialLogger.info("PayBIllListFragment", "onRefresh");
        this.fragment.refreshView.autoRefresh();
        this.fragment.updateListView();
    }
    
    private final PayBIllListFragment fragment;
}
