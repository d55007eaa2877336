/*
 * Screen listing chat messages that match a keyword from the intent, loaded page by page. onCreate
 * builds the list with a loading footer, registers a ChatMessageSearchController with
 * SearchManager and starts the first search. The loader reports back through ChatSearchCallback.
 * The static helpers post ShowChatResultsTask and LoadingVisibilityTask to the UI thread, and
 * ScrollStateListener asks for further pages. onDestroy releases the loader and unregisters it.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.home.ResultAdapter;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.search.ChatMessageSearchController;
import com.alipay.android.phone.globalsearch.search.SearchManager;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

public class MoreChatMessageActivity extends BaseActivity {
    /**
     * Shared request: its keyword feeds the count text, and its category changes from "search" to
     * "search_auto" once results are logged.
     */
    SearchRequest2 chatModel;
    ResultAdapter adapter;
    ChatMessageSearchController chatLoader;

    /**
     * Created along with the activity, so its delayed posts from ScrollStateListener run on the
     * thread that built the activity.
     */
    Handler handler = new Handler();
    /**
     * Null until onCreate inflates the footer, which is why setLoadingVisible checks it.
     */
    View loadingView;
    private String titleName;
    private APTitleBar titleBar;
    APTextView countView;
    private ListView listView;
    private AbsListView.OnScrollListener scrollListener = new ScrollStateListener(this);
    private ItemCallback searchCallback = new ChatSearchCallback(this);

    public MoreChatMessageActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /** 显示消息条数, 没有结果时隐藏 */
    static void showMessageCount(MoreChatMessageActivity activity, int count) {
        if (count > 0) {
            // The keyword is HTML-escaped before it goes into the formatted string. "&" is
            // replaced first so the entities added for "<" and ">" are not escaped again, e.g.
            // "a<b" becomes "a&lt;b". A count of zero or less hides the view.
            String keyword = activity.chatModel.keyword.replace("&", "&amp;").replace("<", "&lt;")
                    .replace(">", "&gt;");
            // The string resource receives the count and the escaped keyword as format arguments.
            // Html.fromHtml then renders any markup in the resource itself.
            String text = activity.getResources().getString(
                    StringIds.chat_msg_number, Integer.valueOf(count), keyword);
            activity.countView.setText(Html.fromHtml(text));
            activity.countView.setVisibility(View.VISIBLE);
            return;
        }
        activity.countView.setVisibility(View.GONE);
    }

    /** 展示搜索结果并记录日志 */
    static void onChatResults(MoreChatMessageActivity activity, List list) {
        // Showing the results is posted to the UI thread, but the category change and the log
        // below happen at once on the calling thread, so the log records "search_auto".
        activity.runOnUiThread(new ShowChatResultsTask(activity, list));
        activity.chatModel.category = "search_auto";
        SearchLogger.logSearchResult(activity.chatModel, list, null);
    }

    static void setLoadingVisible(MoreChatMessageActivity activity, boolean visible) {
        // Calls made before onCreate has inflated the footer are ignored.
        if (activity.loadingView != null) {
            activity.runOnUiThread(new LoadingVisibilityTask(activity, visible));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_more_msg);

        titleBar = (APTitleBar) findViewById(ViewIds.action_bar);
        this.countView = (APTextView) findViewById(ViewIds.record);
        listView = (ListView) findViewById(ViewIds.list);

        // Starts with a null keyword; the keyword from the intent is assigned below, before the
        // empty check.
        chatModel = new SearchRequest2(null);

        Intent intent = getIntent();
        try {
            titleName = intent.getStringExtra("titleName");
            String keyWord = intent.getStringExtra("keyWord");
            String tableName = intent.getStringExtra("tableName");
            chatLoader = new ChatMessageSearchController(tableName, searchCallback);
            // 注册搜索服务
            SearchManager.getInstance().register(chatLoader);

            chatModel.keyword = keyWord;
            // An empty or missing keyword ends the activity here, before the list, footer and
            // adapter are set up.
            if (TextUtils.isEmpty(keyWord)) {
                finish();
                return;
            }
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        titleBar.getTitleTextView().setSupportEmoji(true);
        titleBar.setTitleText(this.titleName);

        // 增加尾巴
        View inflateFooterView = getLayoutInflater().inflate(LayoutIds.item_loading_footer, listView, false);
        loadingView = inflateFooterView.findViewById(ViewIds.loading_view);
        loadingView.setVisibility(View.GONE);
        listView.addFooterView(inflateFooterView);
        // 创建Adatper
        adapter = new ResultAdapter(this, null);
        listView.setAdapter(adapter);
        // The cast gives access to the click listener that BaseSearchAdapter exposes as a field.
        listView.setOnItemClickListener(((BaseSearchAdapter) adapter).itemClickListener);
        // 翻页监听
        listView.setOnScrollListener(scrollListener);
        // 消息分页搜索
        chatModel.category = "search";
        chatModel.buttonText = "category";
        chatLoader.startSearch(chatModel);

        // 记录搜索事件
        SearchLogger.logSearchEvent(chatModel, 0, chatLoader.groupId, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the search manager no longer holds this
        // loader.
        chatLoader.release();
        // 取消注册搜索服务
        SearchManager.getInstance().unregister(chatLoader);
    }
}
