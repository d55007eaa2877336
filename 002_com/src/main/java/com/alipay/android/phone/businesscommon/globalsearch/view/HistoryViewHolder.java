/*
 * Caches one history row's subviews and the item index it last showed. It is stored as the row's
 * tag, so SearchHistoryView can rebind the row and resolve clicks without repeating view lookups.
 */
package com.alipay.android.phone.businesscommon.globalsearch.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * holder
 */
final class HistoryViewHolder {
    final SearchHistoryView owner;
    int position;
    View icon;
    TextView textView;
    LinearLayout itemLayout;
    View divider;

    HistoryViewHolder(SearchHistoryView searchHistoryView) {
        this.owner = searchHistoryView;
    }
}
