/*
 * Lets the user pick a friend to mention, listing the account's friends page by page and returning
 * the chosen name to the caller. onCreate builds the list, the adapter, the API client and the
 * search button handler, reads the token from the intent, then loads the first page. The friends
 * list and the paging state (nextCursor, totalNumber, hasMore) are shared fields that request
 * listeners update and the adapter reads. A search replaces the list and turns paging off.
 */
package com.alipay.android.shareassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.alipay.android.shareassist.api.WeiboApi;
import com.alipay.android.shareassist.misc.Oauth2AccessToken;
import com.alipay.android.shareassist.misc.WeiboParameters;
import com.alipay.mobile.commonui.widget.APSearchBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobile.share.R;

import java.util.ArrayList;
import java.util.List;

public class WeiboFrindListActivity extends BaseActivity {
    /**
     * Number of friends asked for in each friends request.
     */
    private static int        pageSize       = 20;
    /**
     * Result limit sent with each search request.
     */
    static int                suggestionCount = 200;
    ListView                  listView;
    View                      loadingView;
    FriendListAdapter2        adapter;
    WeiboApi                  weiboApi;
    private Oauth2AccessToken accessToken;
    /**
     * Holds ItemClickListener entries, changed only on the UI thread by posted runnables.
     */
    final List                friends        = new ArrayList();

    int                       nextCursor     = 0;
    int                       totalNumber    = 0;
    boolean                   hasMore        = true;
    DialogHelper              dialogHelper;
    APSearchBar               searchBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.weibo_frind_list);
        searchBar = (APSearchBar)this.findViewById(R.id.at_urer_search_bar);

        loadingView = LayoutInflater.from(WeiboFrindListActivity.this).inflate(
            R.layout.footview_more_loading, null);

        listView = (ListView)this.findViewById(R.id.frind_list);
        weiboApi = new WeiboApi();

        adapter = new FriendListAdapter2(this, this, listView);

        listView.setAdapter(adapter);
        // The adapter is also the item click listener, so taps reach its itemClick.
        listView.setOnItemClickListener(adapter);

        Intent intent = getIntent();
        accessToken = (Oauth2AccessToken) intent
            .getSerializableExtra("weibo_token");

        dialogHelper = new DialogHelper(this);

        searchBar.getmSearchBarButton().setOnClickListener(
            new FriendListSearchClickListener(this));

        loadFriends();

    }

    final void loadFriends() {
        // Without a token, or with an empty uid, no request is made.
        if (accessToken != null && !TextUtils.isEmpty(accessToken.uid)) {
            // The uid is parsed to a long and sent back as its decimal string.
            long uid = Long.parseLong(accessToken.uid);
            // The token is set on the shared client on every call, and search requests reuse this
            // client.
            weiboApi.accessToken = accessToken;
            new StringBuilder("friends:").append(pageSize).append(", ").append(nextCursor);
            WeiboParameters parameters = new WeiboParameters();
            // The uid goes straight into the keys and values lists, while the other parameters use
            // add.
            parameters.keys.add("uid");
            parameters.values.add(String.valueOf(uid));
            parameters.add("count", pageSize);
            // nextCursor starts at 0 for the first page and is then set from each reply's
            // next_cursor.
            parameters.add("cursor", nextCursor);
            weiboApi.request("https://api.weibo.com/2/friendships/friends.json",
                parameters, "GET", new FriendListRequestListener(this));
        }
    }

}
