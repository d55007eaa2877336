/*
 * Starts a search with the current text of the search field when the stock keyboard's confirm key
 * is pressed.
 */
package com.belrovia.wealth.stock.search;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.belrovia.wealth.stock.search.component.StockKeyboardView.Callback;

final class KeyboardSearchCallback implements Callback {
    final SearchActivity activity;

    KeyboardSearchCallback(SearchActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onConfirm() {
        try {
            String query = this.activity.searchInput.getText().toString();
            // Blank input is ignored, so confirming an empty field sends no request.
            if (!StringUtils.isEmpty(query)) {
                SearchActivity.requestSearch(this.activity, query);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().warn("stock", ex);
        }
    }
}
