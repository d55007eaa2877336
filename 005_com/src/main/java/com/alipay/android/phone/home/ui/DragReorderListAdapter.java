/*
 * Adapter contract letting the drag grid ask whether a position may move.
 */
package com.alipay.android.phone.home.ui;

import android.widget.ListAdapter;

public interface DragReorderListAdapter extends ListAdapter {
    boolean isPositionReorderable(int position);
}
