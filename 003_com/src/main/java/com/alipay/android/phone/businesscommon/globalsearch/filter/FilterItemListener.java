package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;

/**
 * Click on filter item header.
 */
public interface FilterItemListener {
    /**
     * Click on item header.
     * @param v Item view.
     * @param holder View holder.
     * @param position Item position in group.
     */
    void onItemClick(View v, FilterItemHolder holder, int position);
}
