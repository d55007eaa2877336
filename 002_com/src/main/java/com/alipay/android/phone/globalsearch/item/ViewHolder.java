/*
 * Caches the icon, name and description views of a default result row, with a reference to the
 * SearchResultItem that built it. Divider updates come from DividerHolder.
 */
package com.alipay.android.phone.globalsearch.item;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class ViewHolder extends DividerHolder {
    /**
     * 外层对象
     **/
    final SearchResultItem adapter;

    public ViewHolder(SearchResultItem p_adapter, View view) {
        super(view);
        adapter = p_adapter;
    }

    APImageView icon;
    APTextView name;
    APTextView desc;
}
