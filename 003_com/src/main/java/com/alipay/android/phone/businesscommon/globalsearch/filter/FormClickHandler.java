/*
 * Closes the form and deselects the header at currentIndex when the blank area around the filter
 * view is tapped.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;

/**
 * Click on filter form blank area.
 */
final class FormClickHandler implements View.OnClickListener {
    final FilterBar filterBar;

    FormClickHandler(FilterBar filterBar) {
        this.filterBar = filterBar;
    }

    @Override
    public final void onClick(View v) {
        // hide filter group.
        filterBar.hideForm();
        FilterItemHolder oldItem = filterBar.items.get(filterBar.currentIndex);
        oldItem.setSelected(false);
    }
}
