/*
 * Wraps one notifyDataSetChanged call on a given adapter in a Runnable, so the refresh can be
 * handed to any code that accepts a Runnable.
 */
package com.belrovia.wealth.stock.search;

import android.widget.BaseAdapter;

final class AdapterNotifyRunnable implements Runnable {
    final SearchActivity activity;
    BaseAdapter adapter;

    AdapterNotifyRunnable(SearchActivity activity, BaseAdapter adapter) {
        super();
        this.activity = activity;
        this.adapter = adapter;
    }

    public void run() {
        this.adapter.notifyDataSetChanged();
    }
}
