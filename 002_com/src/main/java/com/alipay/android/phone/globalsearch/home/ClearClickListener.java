/*
 * Sends a single clear-history action to the home list's presenter when the clear button is
 * tapped.
 */
package com.alipay.android.phone.globalsearch.home;

import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;

final class ClearClickListener implements OnClickListener
{
    final SearchResultAdapter resultAdapter;
    final HomeListAdapter owner;

    ClearClickListener(HomeListAdapter adapter, SearchResultAdapter presenter) {
        super();
        this.owner = adapter;
        this.resultAdapter = presenter;
    }

    /**
     * Wraps the action as a one-element JSON array, [{"dataAction":"clearHistory"}], which is the
     * form applyChanges takes; getPresenter must return non-null here.
     */
    public final void onClick(View v) {
        JSONObject dataAction = new JSONObject();
        dataAction.put("dataAction", (Object)"clearHistory");
        JSONArray jsonArray = new JSONArray();
        jsonArray.add((Object)dataAction);
        this.resultAdapter.getPresenter().applyChanges(jsonArray);
    }
}
