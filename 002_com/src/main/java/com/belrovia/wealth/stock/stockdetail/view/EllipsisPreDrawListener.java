/*
 * Runs once, just before the index info text is next drawn, to see whether its text was cut off
 * with an ellipsis; if so it logs, records an exposure with the view's SPM parameters and shows
 * the view-more container.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stockcommon.constant.Constants;

final class EllipsisPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TextView textView;
    final AFWStockDetailIndexInfoView view;

    EllipsisPreDrawListener(AFWStockDetailIndexInfoView afwstockdetailindexinfoview, TextView textview) {
        view = afwstockdetailindexinfoview;
        textView = textview;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so only one pre-draw pass is checked; if the Layout is still null, the
        // check is not retried.
        textView.getViewTreeObserver().removeOnPreDrawListener(this);
        Layout layout = textView.getLayout();

        if (layout != null) {
            int lineCount = layout.getLineCount();
            // Only the last line is checked; with three lines, index 2 is read, and a non-zero
            // ellipsis count there means text was cut.
            if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                Logger.logDebug("AFWStockDetailIndexInfoView", "[stock_detail_material]", "Text is ellipsized");
                SpmTracker.expose(this, "SJS64.P2467.c8093.d14174", Constants.MONITOR_BIZ_CODE, SpmTrackerUtils.getSpmParams(view.stockDetailsData, view.mTemplateTag));
                view.viewMoreContainer.setVisibility(View.VISIBLE);
            }
        }
        // Returning false cancels this drawing pass; with the listener gone, the next pass draws
        // with any visibility change applied.
        return false;
    }
}
