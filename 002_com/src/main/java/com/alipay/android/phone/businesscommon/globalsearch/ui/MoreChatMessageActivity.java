/*
 * Lists the chat messages matching a keyword passed in the intent. onCreate parses the intent into
 * chat search params, creates and registers a ChatMessageSearcher whose results arrive through
 * ChatSearchListener, builds the list with a loading footer, and starts the first search.
 * Scrolling to the end goes through ChatScrollListener and ChatLoadMoreTask, while ChatLoadingTask
 * and ChatResultTask apply visibility and results on the UI thread through the package-private
 * fields below. onDestroy disposes and unregisters the searcher.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.view.ListResultAdapter;
import com.alipay.android.phone.globalsearch.ItemViewManager;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.data.ChatMessageSearcher;
import com.alipay.android.phone.globalsearch.data.SearchRegistry;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

public class MoreChatMessageActivity extends BaseActivity {
    /* views */
    private APTitleBar titleBar;
    APTextView recordView;
    private ListView listView;
    /**
     * Footer spinner inside the list; it stays null until onCreate inflates it, and
     * ChatScrollListener reads its visibility as the sign that a load is pending.
     */
    View loadingView;

    ListResultAdapter adapter;

    /**
     * One request object is reused for every search and log call, so changing its requestType
     * affects the later ones.
     */
    SearchRequest2 searchModel;
    GlobalSearchLogger searchService;
    String actionSrc;

    private AbsListView.OnScrollListener scrollListener = new ChatScrollListener(this);
    private ResultListener loadListener = new ChatSearchListener(this);
    private SearchParams chatParams;

    ChatMessageSearcher chatLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_more_msg);
        titleBar = (APTitleBar) findViewById(IdIds.action_bar);
        recordView = (APTextView) findViewById(IdIds.record);
        listView = (ListView) findViewById(IdIds.list);

        searchModel = new SearchRequest2(null);
        searchService = new GlobalSearchLogger(this);

        Intent intent = getIntent();
        String key = "actionSrc";
        try {
            String extra = intent.getStringExtra(key);
            actionSrc = extra;
            chatParams = new SearchParams();
            chatParams.parseIntent(intent);
            chatParams.groupId = SearchCategory.ChatMessage.getName();
            chatLoader = new ChatMessageSearcher(chatParams, loadListener);
            // Registration comes before the empty-keyword check, so a screen finished for lack of
            // a keyword still unregisters the searcher in onDestroy.
            SearchRegistry.getInstance().register(chatLoader);
            searchModel.query = chatParams.keyword;
            if (TextUtils.isEmpty(chatParams.keyword)) {
                finish();
                return;
            }
        } catch (Throwable t) {
            // A failure while reading the intent is only logged; setup continues with whatever
            // fields were assigned.
            LogCatLog.printStackTraceAndMore(t);
        }


        titleBar.getTitleTextView().setSupportEmoji(true);
        titleBar.setTitleText(chatParams.titleName);

        // Adapter
        View footer = getLayoutInflater().inflate(LayoutIds.item_loading_footer, listView, false);
        loadingView = footer.findViewById(IdIds.loading_view);
        loadingView.setVisibility(View.GONE);
        // The footer is added before setAdapter, which older ListView versions require for a
        // footer to appear.
        listView.addFooterView(footer);
        adapter = new ListResultAdapter(this, null);
        listView.setAdapter(adapter);

        // 处理点击
        SearchResultAdapter sAdapter = (SearchResultAdapter) adapter;
        // The click listener lives on the SearchResultAdapter base type, hence the cast above.
        listView.setOnItemClickListener(sAdapter.onItemClickListener);
        listView.setOnScrollListener(scrollListener);

        searchModel.requestType = "search";
        searchModel.source = "category";
        // requestType and source are set just before the first search, so the loader and both
        // trackers see this request as a category search.
        chatLoader.searchWith(searchModel);
        SearchTrackHelper.logItemClick(searchModel, 0, chatLoader.keyword, false);
        searchService.trackSearch(searchModel, 0, chatLoader.keyword, false, actionSrc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chatLoader.dispose();
        SearchRegistry.getInstance().unregister(chatLoader);
        ItemViewManager.release(this);
    }

    final void setLoadingVisible(boolean visible) {
        // A null loadingView means the footer is not built yet, so the request is dropped rather
        // than queued.
        if (loadingView != null) {
            ThreadHandler.getInstance().addUiTask(new ChatLoadingTask(this, visible), false);
        }
    }

    // 在界面线程展示结果，并记录自动加载的日志
    final void onSearchResults(List list) {
        runOnUiThread(new ChatResultTask(this, list));
        // Set after the UI task is posted, so both tracking calls below, and any later ones, carry
        // the search_auto type.
        searchModel.requestType = "search_auto";
        SearchTrackHelper.logItemsOpen("", searchModel, list, null);
        searchService.trackResults(searchModel, list, null, actionSrc);
    }
}
