/*
 * Click handler for the retry button on the network error page. It repeats the stored search by
 * passing the captured action id, query and request back to the page's onSearch.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest.state;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class NetErrorRetryClickListener implements View.OnClickListener {
    /**
     * Holds the viewId that the retry task was built with.
     */
    final int actionId;
    final String query;
    final SearchRequest2 result;
    final NetErrorState owner;

    NetErrorRetryClickListener(int actionId, String query, SearchRequest2 result, NetErrorState owner) {
        this.actionId = actionId;
        this.query = query;
        this.result = result;
        this.owner = owner;
    }

    public final void onClick(View v) {
        ((BaseSearchFragment) this.owner).controller.getPage().onSearch(this.actionId, this.query, this.result);
    }
}
