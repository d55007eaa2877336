/*
 * Forwards item clicks from the horizontal list to the adapter's preview for the clicked position,
 * after a verbose log line.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.beehive.photo.data.HorizontalListAdapter;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;

final class HorizontalItemClickListener implements AdapterView.OnItemClickListener {
    final HorizontalListAdapter adapter;

    HorizontalItemClickListener(HorizontalListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PhotoLogger.verbose("HorizontalListAdapter", "HorizontalListView click " + position);
        this.adapter.preview(position);
    }
}
