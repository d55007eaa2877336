package com.belrovia.wealth.stock.portfolio.stickylistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows fall in sections: rows with one header id share one header view.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * The header of the section that the row at position belongs to.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Rows with the same id are in one section, under one header.
     */
    long getHeaderId(int position);
}
