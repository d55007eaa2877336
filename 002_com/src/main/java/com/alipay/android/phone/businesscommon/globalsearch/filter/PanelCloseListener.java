/*
 * Handles a tap on the filter form outside its content by hiding the form and deselecting the
 * group at the panel's selectedIndex.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;

final class PanelCloseListener implements View.OnClickListener {

    PanelCloseListener(FilterPanel filterPanel) {
        this.panel = filterPanel;
    }

    private final FilterPanel panel;

    @Override
    public final void onClick(View paramView) {
        this.panel.hideForm();
        ((FilterGroupHolder) (this.panel.groups.get(this.panel.selectedIndex))).setSelected(false);
    }
}
