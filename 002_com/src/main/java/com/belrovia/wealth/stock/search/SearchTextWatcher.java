/*
 * Reacts to each edit of the search field. It stores the text on the activity, reloads search
 * history when the field is empty, and otherwise hides the history box and schedules a search
 * after SearchActivity.searchDelay.
 */
package com.belrovia.wealth.stock.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alipay.mobile.common.utils.StringUtils;

final class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        super();
        this.activity = activity;
    }


    public void afterTextChanged(Editable editable) {
    }


    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }


    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String query = null;
        if (text != null) {
            query = text.toString();
        }
        this.activity.queryText = query;
        if (StringUtils.isEmpty(query)) {
            this.activity.loadSearchHistory();
        } else {
            // Below, each change posts its own delayed task carrying the text at that moment, so
            // typing "ab" quickly queues a search for "a" and then one for "b".
            this.activity.historyBox.setVisibility(View.GONE);

            //delay search
            SearchActivity.handler.postDelayed(new SearchQueryRunnable(this, query), SearchActivity.searchDelay);
        }
    }
}
