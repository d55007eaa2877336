/*
 * Shows every chat-message hit for one keyword and table, twenty at a time. onCreate reads the
 * title, keyword, table, user id and size from the intent, and attaches a data listener to the
 * "chatmsg" cache. After the views are bound, loadInitialResults searches the index, keeps the
 * first result whose table name matches, sets its page to 0–20 and requests the messages.
 * loadNextPage moves the same result's window forward, while showModels and setFooterVisible
 * update the list on the UI thread. onDestroy detaches the listener and releases the cache.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alipay.android.phone.businesscommon.globalsearch.R;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.search.cache.BaseSearchCache;
import com.alipay.android.phone.search.cache.SearchDataListener;
import com.alipay.android.phone.search.cache.SearchManager;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * The generated MoreChatMessageActivity_ binds the views from this layout and runs
 * loadInitialResults after binding.
 */
@EActivity(resName = "activity_more_msg")
public class MoreChatMessageActivity extends BaseActivity {

	GlobalSearchService searchService;
	@ViewById
	protected APTitleBar titleBar;
	@ViewById
	protected ListView listView;
	@ViewById
	protected APTextView countText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchService = (GlobalSearchService) AlipayApplication
				.getInstance().getMicroApplicationContext() 
				.getExtServiceByInterface(GlobalSearchService.class.getName());
		Intent intent = getIntent();
		// An exception while reading the extras is only logged, and the fields keep whatever
		// values they held.
		try {
			title = intent.getStringExtra("titleName");
			keyWord = intent.getStringExtra("keyWord");
			tableName = intent.getStringExtra("tableName");
			userId = intent.getStringExtra("userId");
			totalSize =intent.getIntExtra("size",0);
		} catch (Exception e) {
			LogCatLog.printStackTraceAndMore(e);
		}
		
		// The listener is attached before any query, so message results come back through
		// dataListener.
		searchSubscription = SearchManager.getCache("chatmsg");
		searchSubscription.setDataListener(dataListener);
	}
	
	/**
	 * "&" is replaced first so the entities added afterwards are not escaped again. For example,
	 * "a<b" becomes "a&lt;b".
	 */
	private void updateCountText(int count) {
		String keyword = keyWord.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;");
		// The count and the escaped keyword fill the format string's two arguments in that order.
		String simpleSelectResult = getResources().getString(
				R.string.chat_more_results_title_simple, count, keyword);
		countText.setText(simpleSelectResult);
	}

	private ChatMessageAdapter resultAdapter;
	List<GlobalSearchModel> models = new ArrayList<GlobalSearchModel>();
	View footerView;
	/**
	 * Counts the pages loaded after the first; page p covers positions p*20 up to p*20+20.
	 */
	int pageIndex = 0;

	@AfterViews
	protected final void loadInitialResults() {
		titleBar.getTitleTextView().setSupportEmoji(true);
		titleBar.setTitleText(title);
		View pageView = this.getLayoutInflater().inflate(
				R.layout.progress_loading_status, listView, false);
		footerView = pageView.findViewById(R.id.loading_bar);
		footerView.setVisibility(View.GONE);
		listView.addFooterView(pageView);
		resultAdapter = new ChatMessageAdapter(this);
		listView.setAdapter(resultAdapter);
    	listView.setOnItemClickListener(resultAdapter.itemClickListener);
		listView.setOnScrollListener(scrollListener);
		String sourceName = "chatmsg" + userId;
		// Searches the per-user source "chatmsg"+userId over the whole range, from 0 to
		// Integer.MAX_VALUE.
		List<IndexResult> results = searchService.doSearch(sourceName, keyWord, 0, Integer.MAX_VALUE);
		if (results == null) {
			updateCountText(0);
			return;
		}

		// A result from another table sets totalSize to 0 and is skipped. The first match sets
		// totalSize, limits itself to page 0–20, sets hasMore when its total exceeds 20, and ends
		// the loop. Example: a total of 45 gives hasMore true. With no match, totalSize ends as 0.
		for (IndexResult result : results) {
			if (!TextUtils.equals(tableName, result.getTableName())) {
				totalSize = 0;
				continue;
			}
			totalSize = result.getTotalSize();
			result.recountPage(0, 20);
			this.indexResults.add(result);
			hasMore = result.getTotalSize() > 20;
			break;
		}
		updateCountText(totalSize);
		// The query runs even when no result matched and indexResults is empty.
		searchService.queryChatMessage(indexResults, keyWord, false);
		
	}

	/**
	 * Example: with a total of 45, pageIndex goes from 0 to 1, the window becomes 20–40 and
	 * hasMore stays true. The next call uses 40–60 and sets hasMore to false. indexResults must
	 * hold a result.
	 */
	void loadNextPage() {
		IndexResult result = indexResults.get(0);
		pageIndex++;
		int start = pageIndex * 20;
		int end = start + 20;
		hasMore = result.getTotalSize() > end;
		result.recountPage(start, end);
		searchService.queryChatMessage(indexResults, keyWord, false);
	}
	
	/**
	 * A null model list, or an adapter not yet created, is ignored.
	 */
	@UiThread
    protected void showModels(List<GlobalSearchModel> searchModel) {
		if (resultAdapter != null && searchModel != null) {
			resultAdapter.updateData(searchModel, keyWord);
		}
	}
	
	@UiThread
	protected void setFooterVisible(boolean visible) {
		if (footerView != null) {
			footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
	private String title;
	private String userId;
	List<IndexResult> indexResults = new ArrayList<IndexResult>();
	String keyWord = "";
	private String tableName;
	private int totalSize;
	
	BaseSearchCache searchSubscription;
	
	Handler handler = new Handler();
	/**
	 * Stays true until the first search decides whether more than one page exists.
	 */
	boolean hasMore = true;
	private AbsListView.OnScrollListener scrollListener = new ChatScrollListener(this);
		
	 private final SearchDataListener dataListener = new ChatDataListener(this);
		
		
	    /**
	     * The listener is cleared before the cache is released, and models is emptied.
	     */
	    @Override
		protected void onDestroy() {
	    	super.onDestroy();
	    	models.clear();
	    	if(searchSubscription != null) {
	    		searchSubscription.setDataListener(null);
				searchSubscription.release();
				searchSubscription = null;
			}
	    	
		}

}
