/*
 * Forwards list item clicks to a BaseSearchAdapter: it hides the keyboard through the adapter's
 * search host, drops clicks that come too soon after the last handled one, and otherwise calls
 * handleClick with the item at that position.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final BaseSearchAdapter adapter;

    ItemClickListener(BaseSearchAdapter adapter) {
        this.adapter = adapter;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.adapter.searchHost != null && this.adapter.searchHost.getTabController() != null) {
            this.adapter.searchHost.getDataSource().hideKeyboard();
        }
        // Ignore clicks that come within one second of the last handled one.
        if (Math.abs(System.currentTimeMillis() - BaseSearchAdapter.lastClickTime) < 1000) {
            LogCatLog.e("searchlog", "click too fast");
            return;
        }
        // For example, with lastClickTime at 5000 ms a click at 5600 ms is dropped, while one at
        // 6000 ms reaches here. Exceptions from handleClick are logged and swallowed, and only a
        // true result restarts the one-second window.
        try {
            if (this.adapter.handleClick(this.adapter.getItem(position), position)) {
                BaseSearchAdapter.lastClickTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }
}
