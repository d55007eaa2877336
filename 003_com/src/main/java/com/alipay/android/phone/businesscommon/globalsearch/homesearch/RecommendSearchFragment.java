/*
 * Drives the recommend result page. onSearchModel sends five fixed recommend keywords to
 * RecommendManager on a background task, and the results come back through RecommendCallback. Any
 * other keyword goes to HotwordCache, and RecommendQueryListener turns those results into rows.
 * headerItem is the shared first row, and onDestroy clears the shared RecommendManager state.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.ShowChildTask;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.recommend.RecommendChildCallback;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.recommend.RecommendChildFragment;
import com.alipay.android.phone.globalsearch.ListCallback;
import com.alipay.android.phone.globalsearch.factory.HotwordCache;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.RecommendManager;
import com.alipay.android.phone.globalsearch.result.RecommendRequestTask;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * 首页推荐结果页
 * 
 */
public final class RecommendSearchFragment extends SearchListFragment {
    /**
     * Header row reused for every hot word list; RecommendQueryListener fills in its name and
     * group before adding it.
     */
    SearchItemModel headerItem;
    private final ListCallback resultListener = new RecommendCallback(this);
    
    String query; // 显示在输入框中的词
    String groupId; // groupId
    /** The child page for recommend results, made on first use by showChildFragment. */
    public RecommendChildFragment childFragment;
    
    public RecommendSearchFragment(String query, String groupId, boolean isMain) {
    	super(isMain);
    	this.query = query;
    	this.groupId = groupId;

    	headerItem = new SearchItemModel();
        headerItem.templateId = "WALLET-SEARCH|HeaderCell";
    }

    /*
     * 获取推荐页标题
     */
    public static String getGroupTitle(Activity activity, String groupId) {
    	// Returns null for the five recommend groups listed, the news title for the homepage
    	// hotword group, and the general recommend title for any other id, including null.
    	if ("app_recommend".equals(groupId)) {
        	return null;
    	} else if ("friend_recommend".equals(groupId)) {
    		return null;
    	} else if ("public_recommend".equals(groupId)) {
    		return null;
    	} else if ("gmo2o_recommend".equals(groupId)) {
    		return null;
    	} else if ("shop_recommend".equals(groupId)) {
    	    return null;
    	} else if ("advice_hotword_homepage".equals(groupId)) {
    	    // 新闻
            return activity.getString(StringIds.recommned_title_news);
        }
    	
    	// 全局推荐
    	return activity.getString(StringIds.recommend_title);
    }

    void showChildFragment() {
        // The child page is made once and given this page's controller; each call sets a new
        // callback before ShowChildTask is posted.
        if (childFragment == null) {
            childFragment = new RecommendChildFragment();
            childFragment.searchController = searchController;
        }
        RecommendChildFragment fragment = childFragment;
        fragment.setCallback(new RecommendChildCallback(fragment));
        post(new ShowChildTask(this));
    }
    
    @Override
    protected String getScene() {
        return groupId;
    }
    
    @Override
    protected void onSearchModel(SearchRequest2 query) {
        // New queries are ignored while results are showing.
        if (isResultShowing()) return;
        String keyword = query.keyword;
        // 特定的搜索词，进入推荐
        if ("app_recommend".equals(keyword)
                ||"friend_recommend".equals(keyword)
                || "public_recommend".equals(keyword)
                || "gmo2o_recommend".equals(keyword)
                || "shop_recommend".equals(keyword)) {
            // Scene 64 matches getSearchType. The listener is stored on the shared manager, which
            // is why onDestroy clears it again.
            searchController.setSceneId(64);
            query.buttonText = "recommend";
            RecommendManager.getInstance().listener = resultListener;
            RecommendManager manager = RecommendManager.getInstance();
            // Cancels any task tagged "globalsearch_request_recommend" before queuing the new one
            // under the same tag.
            BackgroundExecutor.cancelAll("globalsearch_request_recommend", true);
            BackgroundExecutor.execute(new RecommendRequestTask(manager, keyword, groupId, query),
                    "globalsearch_request_recommend", null);
        } else {
        		HotwordCache.loadHotword(keyword, new RecommendQueryListener(this, keyword));
        }
    }
    
    @Override
	protected boolean isValidKeyword(String query) {
		// Any non-empty text is accepted, because keywords here are used as recommend group names
		// or hot word cache keys.
		return !TextUtils.isEmpty(query);
	}

    @Override
    public int getSearchType() {
        return 64;
    }

    /** 返回null */
    @Override
    public String getLastKeyword(){
        return null;
    }
    
    @Override
    public boolean isAllowEmpty() {
    	return true;
    }
    
    @Override
	public void onDestroy() {
    		HotwordCache.removeHotword(null);
    		RecommendManager manager = RecommendManager.getInstance();
    		// Detaches this page's callback from the singleton manager and clears its results and
    		// app id map before the base class tears down.
    		manager.listener = null;
    		manager.results.clear();
    		manager.modelsByAppId.clear();
		super.onDestroy();
	}
}
