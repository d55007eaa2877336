/*
 * Click listener that each adapter creates for itself. It hides the soft keyboard when a page and
 * a data source exist, then hands the tapped item to the adapter's handleItemClick, throttled by a
 * static click time that all adapters share.
 */
package com.alipay.android.phone.globalsearch.result;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.common.logging.LogCatLog;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
    final SearchResultAdapter adapter;

    ItemClickListener(final SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        if (this.adapter.searchContext != null && this.adapter.searchContext.getPage() != null
                && this.adapter.searchContext.getDataSource() != null) {
            this.adapter.searchContext.getDataSource().hideSoftInput();
        }
        // Clicks within 1000 ms of the last handled click are only logged; e.g. a last click at
        // 5000 and now 5600 gives 600 < 1000.
        if (Math.abs(System.currentTimeMillis() - SearchResultAdapter.lastClickTime) < 1000L) {
            LogCatLog.e("searchlog", "click too fast");
        }
        else {
            try {
                if (this.adapter.handleItemClick(this.adapter.getItem(n), n)) {
                    // Only a click reported as handled resets the timer, so rejected clicks do not
                    // extend the wait.
                    SearchResultAdapter.lastClickTime = System.currentTimeMillis();
                }
            }
            catch (Exception ex) {
                LogCatLog.printStackTraceAndMore(ex);
            }
        }
    }
}
