package com.alipay.android.phone.businesscommon.globalsearch.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached child views of one history row, stored as the row's tag; position is the row's index in
 * HistoryPanel.items, read back by the panel's click handler.
 */
final class ViewHolder {
    final HistoryPanel panel;
    View icon;
    LinearLayout item;
    TextView text;
    View line;
    int position;

    ViewHolder(HistoryPanel panel, byte unused) {
        this.panel = panel;
    }
}
