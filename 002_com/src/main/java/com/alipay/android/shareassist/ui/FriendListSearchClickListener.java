/*
 * When the search button is tapped, sends the search bar text as a query to the at-user
 * suggestions endpoint, with the activity's suggestionCount as the result limit. The reply goes to
 * a new SearchSuggestionRequestListener, which replaces the list contents.
 */
package com.alipay.android.shareassist.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.shareassist.misc.WeiboParameters;

final class FriendListSearchClickListener implements OnClickListener {
    final WeiboFrindListActivity activity;

    FriendListSearchClickListener(WeiboFrindListActivity weiboFrindListActivity) {
        activity = weiboFrindListActivity;
    }

    public void onClick(View view) {
        // An empty query is sent as it is, with no check here.
        String queryString = activity.searchBar.getmSearchBarInputBox()
            .getEditableText().toString();
        WeiboParameters parameters = new WeiboParameters();
        parameters.add("q", queryString);
        parameters.add("count", WeiboFrindListActivity.suggestionCount);
        parameters.add("type", 0);
        parameters.add("range", 2);
        activity.weiboApi.request("https://api.weibo.com/2/search/suggestions/at_users.json",
            parameters, "GET", new SearchSuggestionRequestListener(activity));

    }

}
