/*
 * Empties the search field when its view is tapped and records a click behaviour event under its
 * seed ID.
 */
package com.belrovia.wealth.stock.search;

import android.view.View;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ClearSearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearSearchClickListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.searchInput.setText("");
        new Behavor.Builder("UC-STOCK-18").setSeedID("clearSearch").click();
    }
}
