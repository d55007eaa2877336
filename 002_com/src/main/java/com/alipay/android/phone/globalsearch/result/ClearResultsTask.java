/*
 * Runnable that the adapter's clearItemsAsync queues on the UI thread; it empties the adapter's
 * items and invalidates the list only while the activity exists and is not finishing.
 */
package com.alipay.android.phone.globalsearch.result;

final class ClearResultsTask implements Runnable
{
    final SearchResultAdapter adapter;

    ClearResultsTask(final SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        if (this.adapter.activity != null && !this.adapter.activity.isFinishing()) {
            this.adapter.items.clear();
            this.adapter.notifyDataSetInvalidated();
        }
    }
}
