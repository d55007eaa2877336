package com.alipay.mobile.beehive.photo.view;

import android.view.View;

/**
 * Clicks on one cell of a GridMatchBaseLayout; isDraw tells whether the cell loads a photo or
 * shows only the default art.
 */
public interface OnGridItemClickListener {
    void onItemClick(int position, View view, boolean isDraw);

    void onItemLongClick(int position, View view, boolean isDraw);
}
