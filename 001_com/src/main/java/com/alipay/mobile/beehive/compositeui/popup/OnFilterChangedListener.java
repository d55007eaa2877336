package com.alipay.mobile.beehive.compositeui.popup;

import com.alipay.mobile.beehive.compositeui.popup.model.FilterItem;

/**
 * Told what the user did in a {@link FilterPopupWindow}.
 */
public interface OnFilterChangedListener {
    /** Back was pressed while the popup showed. */
    void onBack();

    /** An item was chosen. */
    void onFilterChanged(FilterItem item);

    /** The area around the grids was touched. */
    void onOtherClick();
}
