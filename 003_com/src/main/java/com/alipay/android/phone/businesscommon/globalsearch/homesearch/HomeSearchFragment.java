/*
 * Builds the search landing page with two sections, recent search history and hot search words.
 * initViews binds the views and creates the adapters, then onStart fills the history and asks
 * HotwordCache for hot words once per created view, and UiHotwordListener and HotwordUpdateTask
 * render the words later. The view fields are package-visible because those helpers and
 * ClearHistoryListener read them, and onDestroyView and release set them to null so that late
 * callbacks can tell the page is gone.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.home.ResultListAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.globalsearch.SearchListener;
import com.alipay.android.phone.globalsearch.factory.HotwordCache;
import com.alipay.android.phone.globalsearch.model.HomeItemModel;
import com.alipay.android.phone.globalsearch.storage.SearchHistoryHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;

public final class HomeSearchFragment extends BaseSearchFragment implements Releasable{
    View historyLayout;
    private ViewGroup historyList;

    View hotSearchLayout;
    ViewGroup hotSearchList;
    
    String      hotWordKey;  // 热搜词 Key
    /**
     * Optional pinned hot word, set by setHotWord; HotwordUpdateTask places it first and skips
     * group words with the same text.
     */
    HomeItemModel hotWordItem;
    
    private final int maxItems = 4; //最多显示4条搜索记录
    /**
     * Keeps onStart to one load per created view; initViews resets it to true, and a failed load
     * leaves it true so the next onStart tries again.
     */
    private boolean needsRefresh = true;
    private boolean showHistory;//是否显示历史记录

    private ResultListAdapter historyAdapter;
    private SearchListener hotWordListener = new UiHotwordListener(this);
    
    ResultListAdapter hotAdapter;
    
    public HomeSearchFragment(String hotWordKey, boolean showHistory) {
    	this.hotWordKey = hotWordKey;
		this.showHistory = showHistory;
	}
    
    private void refreshHistory() {
    	 if (showHistory && historyLayout != null) {
             // Asks for at most maxItems (4) recent keywords for the current group; for example,
             // three stored keywords give items at positions 0 to 2, each with count 3. This
             // relies on initViews having made historyAdapter, which happens only when showHistory
             // is true.
             List<String> keys = getHistoryHelper().getRecentKeywords( searchController.getKeyword(), maxItems);
             if (keys != null && keys.size() > 0) {
                 historyLayout.setVisibility(View.VISIBLE);

                 List<HomeItemModel> list = new ArrayList<>();
                 for (int i = 0, len = keys.size(); i < len; i++) {
                     String key = keys.get(i);
                     HomeItemModel item = new HomeItemModel();
                     item.key = key;
                     item.name = key;
                     item.source = "history";
                     item.position = i;
                     item.count = len;
                     list.add(item);
                 }
                 historyAdapter.renderItems(historyList, list);
             } else {
                 historyLayout.setVisibility(View.GONE);
             }
         }
    }

    static SearchHistoryHelper getHistoryHelper() {
        // History is kept per user, or under the no-login id when nobody is signed in.
        return SearchHistoryHelper.getInstance(AlipayApplication.getInstance().getApplicationContext(), SearchUtils.getUserIdOrNologin());
    }

    @Override
    public int getPageId() {
        return 256;
    }

	@Override
	protected int getLayoutId() {
		return LayoutIds.fragment_home_global;
	}
	
	@Override
	public void release() {
		// After this the fragment has no views or adapters and needs initViews again before it can
		// render.
		HotwordCache.removeHotword(hotWordKey);
		historyLayout = null;
		historyList = null;
        hotSearchLayout = null;
        hotSearchList = null;
        
        if (hotAdapter != null) {
        	hotAdapter.release();
        	hotAdapter = null;
        }
        if (historyAdapter != null) {
        	historyAdapter.release();
        	historyAdapter = null;
        }
	}

	@Override
	protected void initViews(View view) {
		needsRefresh = true;
        historyLayout = view.findViewById(ViewIds.history_layout);
        historyList = (ViewGroup) view.findViewById(ViewIds.histoy_list);
        View historyClear = view.findViewById(ViewIds.history_clear);
        
        hotSearchLayout = view.findViewById(ViewIds.hot_searchLayout);
        hotSearchList = (ViewGroup) view.findViewById(ViewIds.hot_search_list);
        
        view.setOnTouchListener(new SearchBoxTouchListener(this));
        OnTouchListener onTouchListener = new ScrollTouchListener(this);
        if (showHistory) {
        	historyClear.setOnClickListener(new ClearHistoryListener(this));
        	historyList.setOnTouchListener(onTouchListener);
        	if (historyAdapter == null) historyAdapter = new ResultListAdapter(getActivity(), searchController);
        }
        
        hotSearchList.setOnTouchListener(onTouchListener);
        // Adapters are created only when missing, so a rebuilt view reuses them.
        if (hotAdapter == null) hotAdapter = new ResultListAdapter(getActivity(), searchController);
	}
	
	public void setHotWord(String id, String text) {
		// An empty id or text leaves any earlier pinned word in place; the count is filled in
		// later by HotwordUpdateTask.
		if (TextUtils.isEmpty(id) || TextUtils.isEmpty(text)) return;
		hotWordItem = new HomeItemModel();
		hotWordItem.key = id;
		hotWordItem.name = text;
		hotWordItem.source = "hot_search";
		hotWordItem.position = 0;
	}
	@Override
	public void runPendingTasks() {
		super.runPendingTasks();
		// Re-reads the history after the base class's pending work, so searches run in the
		// meantime appear.
		refreshHistory();
	}
	@Override
	public void onDestroyView() {
	    super.onDestroyView();
        // HotwordUpdateTask checks hotSearchList for null, so clearing it here stops a delayed
        // update from touching a destroyed view.
        historyLayout = null;
        historyList = null;
        hotSearchLayout = null;
        hotSearchList = null;
	}
	
    @Override
    public void onStart() {
        super.onStart();
        if (!needsRefresh) {
        	return;
        }
        try {
            refreshHistory();
            
            // With no key from the constructor, the controller's tab name picks one; for example,
            // "friendTab" selects "search_hot_friend_new". Any other name leaves the key empty and
            // hides the hot section. A chosen key is kept for later starts.
            if (TextUtils.isEmpty(hotWordKey)) {
            	String tabId = searchController.getName();
            	if (TextUtils.equals(tabId, "homeTab")) hotWordKey = "search_hot_homepage_new";
            	else if (TextUtils.equals(tabId, "friendTab")) hotWordKey = "search_hot_friend_new";
            	else if (TextUtils.equals(tabId, "fundTab")) hotWordKey = "search_hot_wealth_new";
            }
            
            if (TextUtils.isEmpty(hotWordKey)) {
            	hotSearchLayout.setVisibility(View.GONE);
            }
            else {
            	// Results come back through hotWordListener, which posts HotwordUpdateTask to the
            	// UI thread.
            	HotwordCache.loadHotword(hotWordKey, hotWordListener);
            }
            
            needsRefresh = false;
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }
}
