/*
 * Reacts to TransformerEngine's page-load outcome for a plate fragment. Both callbacks first close
 * a running pull refresh, clear the fragment's refreshing flag and request exposure. On failure, a
 * retry state is shown unless the template name contains a fixed substring. On success, the
 * refresh time is stamped on the header, and the loading view's state is chosen from how many
 * child rows the list holds.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.view.View;
import android.widget.ExpandableListAdapter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.stockdetail.util.DateUtil;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.core.TransformerPageStateListener;
import com.belrovia.wealth.uiwidget.OverViewInterface;

import java.util.Date;
import java.util.Locale;

final class PlatePageStateListener implements TransformerPageStateListener {
    final PlateFragment fragment;

    PlatePageStateListener(PlateFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPageAllDataFail() {
        // Clearing refreshing inside this block means a second callback finds nothing to close.
        if (!(this.fragment.pullRefreshView == null || !this.fragment.refreshing)) {
            this.fragment.pullRefreshView.refreshFinished();
            this.fragment.refreshing = false;
            TransformerEngine.INSTANCE.doExposure(this.fragment.tagIdentity, 0);
        }
        if (this.fragment.loadingView == null || this.fragment.templateModel == null || this.fragment.templateModel.templateName == null) {
            return;
        }
        // Templates whose name contains this substring keep the loading view as it is and show no
        // error.
        if (this.fragment.templateModel.templateName.indexOf("\u6caa\u6df1") >= 0) {
            LoggerFactory.getTraceLogger().info("PlateFragment", "onPageAllDataFail>>not show Error, TP Name: " + this.fragment.templateModel.templateName);
            return;
        }
        LoggerFactory.getTraceLogger().info("PlateFragment", "onPageAllDataFail>>show Error, TP Name: " + this.fragment.templateModel.templateName);
        this.fragment.loadingView.showRetryButton();
        // showRetryButton runs before showState(2). The empty-page branch below uses the same
        // state 2 but without a retry button.
        this.fragment.loadingView.showState(2);
    }

    public final void onPageAllDataReceived() {
        if (!(this.fragment.overView == null || !this.fragment.refreshing)) {
            // This must run before the next block, because that block clears refreshing and this
            // check would then fail. The time uses month-day then hour:minute:second in
            // Locale.CHINA.
            String formatDate = DateUtil.formatDate(new Date(), "MM-dd HH:mm:ss", Locale.CHINA);
            if (this.fragment.overView instanceof OverViewInterface) {
                ((OverViewInterface) this.fragment.overView).setTime(formatDate);
            }
        }
        if (!(this.fragment.pullRefreshView == null || !this.fragment.refreshing)) {
            this.fragment.pullRefreshView.refreshFinished();
            this.fragment.refreshing = false;
            TransformerEngine.INSTANCE.doExposure(this.fragment.tagIdentity, 0, true);
        }
        ExpandableListAdapter expandableListAdapter = this.fragment.expandableListView.getExpandableListAdapter();
        int total = 0;
        // Sums child rows over all groups, without counting group headers. For groups with 3, 0
        // and 5 children the total is 8.
        for (int i = 0; i < expandableListAdapter.getGroupCount(); i++) {
            total += expandableListAdapter.getChildrenCount(i);
        }
        LoggerFactory.getTraceLogger().debug("PlateFragment", "total = " + total);
        // With no children the page counts as empty and goes to state 2, without a retry button.
        // Otherwise a loading view that is not GONE goes to state 4.
        if (this.fragment.loadingView == null || total != 0) {
            if (!(this.fragment.loadingView == null || this.fragment.loadingView.getVisibility() == View.GONE)) {
                this.fragment.loadingView.showState(4);
            }
        } else {
            this.fragment.loadingView.showState(2);
        }
    }

    public final void onPageDataLoading() {
    }
}
