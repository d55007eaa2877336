/*
 * Abstract search tab that shows results in a ListView and, in the same status_layout area, one of
 * several child status fragments: loading, network error, not found, and the one held in
 * resultLoader. startSearch skips repeated requests, adds controller and filter parameters to the
 * SearchRequest2, hands it to the subclass through onSearchModel, and starts a local index cleanup
 * at most once a week. The result, error and hint methods queue work on a child fragment and then
 * post a Show task that attaches or refreshes that child. forceSearch is shared with those tasks
 * and decides whether the same keyword may be searched again.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.home.ResultAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterBar;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.EmptyTextTask;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.ErrorTipTask;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.LoadingFragment;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.NetErrorFragment;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.NoFriendFragment;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.NotFoundFragment;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.RelatedResultTask;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.hotword.HotwordFlag;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SearchListFragment extends BaseSearchFragment {

    FragmentManager fragmentManager;
    public ListView listView;

    NotFoundFragment notFoundFragment;

    NetErrorFragment netErrorFragment;

    LoadingFragment loadingFragment;
    public NoFriendFragment resultLoader;

    View statusLayout;

    private ResultAdapter adapter;

    private String currentKeyword;

    private String currentScene;

    private boolean allowEmpty = false;

    private GlobalSearchModel templateModel;

    private SearchRequest2 currentRequest;

    /**
     * Time of the last index cleanup in epoch milliseconds; 0 means it has not been read from
     * preferences yet, and -1 means the preference was never written.
     */
    private long lastCleanTime;

    /**
     * Set back to true by cancelTasks, onDestroy and any Show task whose status fragment is not a
     * LoadingFragment; while false, startSearch skips a repeat of currentKeyword.
     */
    boolean forceSearch = true;

    private AbsListView.OnScrollListener scrollListener = new ScrollStateListener(this);

    public void onListCreated(ListView list) {
    }

    /**
     * Hides the soft keyboard on drag (1, SCROLL_STATE_TOUCH_SCROLL) or fling (2); idle (0) does
     * nothing. Example: 10 items with index 9 last visible gives 10 > 9, so the check passes.
     */
    public void onListScrollState(AbsListView absListView, int i) {
        if (this.adapter != null && this.adapter.getCount() > this.listView.getLastVisiblePosition()) {
            switch (i) {
                case 1:
                case 2:
                    super.searchController.getDataSource().hideInputMethod();
                    return;
                default:
                    return;
            }
        }
    }

    public abstract void onSearchModel(SearchRequest2 searchRequest2);

    public SearchListFragment(boolean z) {
        this.templateModel = new GlobalSearchModel();
        this.templateModel.templateId = "WALLET-SEARCH@Divier";
        this.allowEmpty = z;
    }

    /**
     * Runs once per created view. onListCreated sees the list before the adapter is attached, and
     * the adapter is built only once and reused when the view is recreated, because onDestroyView
     * only detaches it.
     */
    @Override
    public final void initView(View view) {
        this.statusLayout = view.findViewById(ViewIds.status_layout);
        this.listView = (ListView) view.findViewById(ViewIds.list);
        onListCreated(this.listView);
        if (this.adapter == null) {
            this.adapter = new ResultAdapter(getActivity(), super.searchController);
        }
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.adapter.itemClickListener);
        this.listView.setOnScrollListener(this.scrollListener);
    }

    /**
     * The error tip is queued on the child before ShowDataTask attaches it, so it is already
     * waiting when the child starts. The int argument goes to ErrorTipTask unchanged.
     */
    public final void requestPage(int i, SearchRequest2 searchRequest2) {
        if (this.netErrorFragment == null) {
            this.netErrorFragment = new NetErrorFragment();
            this.netErrorFragment.searchController = super.searchController;
        }
        this.netErrorFragment.post(new ErrorTipTask(this.netErrorFragment, i, getSearchType(), getScene(), searchRequest2));
        post(new ShowDataTask(this));
    }

    public final void searchWithModel(String str, SearchRequest2 searchRequest2, GlobalSearchModel globalSearchModel) {
        if (this.notFoundFragment == null) {
            this.notFoundFragment = new NotFoundFragment();
            this.notFoundFragment.searchController = super.searchController;
        }
        // The flag is read before it is reset below, so only the first no-result report after
        // HotwordFlag.fromHotword was set carries "hotword" = "y".
        boolean fromHotword = HotwordFlag.fromHotword;
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SS-151127-02");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1("noResult");
        behavor.setParam2(searchRequest2.keyword);
        behavor.setParam3(searchRequest2.sessionToken);
        Map map = new HashMap<>();
        map.put("resource", SearchUtils.getResource());
        if (fromHotword) {
            map.put("hotword", "y");
        }
        SearchLogger.appendExtParams(map, behavor);
        LoggerFactory.getBehavorLogger().event("event", behavor);
        HotwordFlag.fromHotword = false;
        this.notFoundFragment.post(new RelatedResultTask(this.notFoundFragment, str, searchRequest2, globalSearchModel));
        post(new ShowStatusIfAttachedTask(this));
    }

    public final void showResults(List<GlobalSearchModel> list, SearchRequest2 searchRequest2) {
        // Both are null before initView and after onDestroyView, so results that arrive then are
        // dropped; statusLayout is set and cleared together with listView.
        if (this.adapter != null && this.listView != null) {
            this.statusLayout.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            this.adapter.updateResults(list, searchRequest2, getSearchType());
        }
    }

    public final void showInputHint(String str) {
        if (this.notFoundFragment == null) {
            this.notFoundFragment = new NotFoundFragment();
            this.notFoundFragment.searchController = super.searchController;
        }
        this.notFoundFragment.post(new EmptyTextTask(this.notFoundFragment, str));
        post(new ShowStatusTask(this));
    }

    /**
     * Not a pure check: an empty or null keyword also runs cancelTasks, which clears the list and
     * sets forceSearch, and then asks the tab controller to refresh.
     */
    public boolean isValidKeyword(String str) {
        if (!TextUtils.isEmpty(str)) {
            return true;
        }
        cancelTasks();
        super.searchController.getTabController().refresh();
        return false;
    }

    /**
     * Returns true only when the request was handed to onSearchModel; the whole decision runs
     * under the same fragment lock that post uses.
     */
    public final boolean startSearch(boolean z, SearchRequest2 searchRequest2) {
        String str;
        String str2;
        synchronized (this) {
            // Example with currentKeyword "tea" and forceSearch false: "tea" with no scene is
            // skipped, and "tea" with scene "s" while currentScene is "s" is skipped. With
            // currentScene "t" or empty it runs, and any other keyword always runs.
            str = searchRequest2.keyword;
            // A repeated search for the same keyword is skipped unless it comes with a new scene
            if (!isValidKeyword(str) || (TextUtils.equals(str, this.currentKeyword) && !this.forceSearch
                    && (TextUtils.isEmpty(searchRequest2.scene)
                    || (!TextUtils.isEmpty(this.currentScene) && TextUtils.equals(searchRequest2.scene, this.currentScene))))) {
                str2 = null;
            } else {
                if (z) {
                    super.searchController.getDataSource().hideInputMethod();
                }
                super.searchController.setSceneId(getSearchType());
                LogCatLog.e("searchdev", "startSearch , clearSearchParams");
                Map params = super.searchController.getParams();
                // cachedResults is created when absent, before each controller parameter is passed
                // to putResult.
                if (params != null && params.size() != 0) {
                    if (searchRequest2.cachedResults == null) {
                        searchRequest2.cachedResults = new HashMap<>();
                    }
                    for (String str3 : (Set<String>) params.keySet()) {
                        searchRequest2.putResult(str3, (String) params.get(str3));
                    }
                }
                FilterBar hotwordsProvider = super.searchController.getHotwordsProvider();
                // Filter parameters are merged over any extraParams already on the request, so a
                // filter key replaces an existing value with the same key.
                if (hotwordsProvider != null) {
                    Map collectParams = hotwordsProvider.collectParams();
                    if (searchRequest2.extraParams == null) {
                        searchRequest2.extraParams = new HashMap<>();
                    }
                    searchRequest2.extraParams.putAll(collectParams);
                }
                searchRequest2.sessionToken = SearchUtils.renewSessionId();
                // Set before onSearchModel so that getCurrentModel returns this request during the
                // subclass call.
                this.currentRequest = searchRequest2;
                onSearchModel(searchRequest2);
                this.currentKeyword = str;
                this.currentScene = searchRequest2.scene;
                this.forceSearch = false;
                SharedPreferences sharedPreferences = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("search", 0);
                if (sharedPreferences != null) {
                    // Read from preferences only while no positive time is held; a missing key
                    // yields -1.
                    if (this.lastCleanTime <= 0) {
                        this.lastCleanTime = sharedPreferences.getLong("key_for_save_time", -1);
                    }
                    // 604800000 ms is 7 × 24 × 3600 × 1000, one week, measured with
                    // wall-clock time, which keeps counting across device reboots.
                    long elapsedRealtime = System.currentTimeMillis();
                    // At most once a week: report deleted documents and compact the local indexes
                    if (elapsedRealtime - this.lastCleanTime >= 604800000) {
                        // A stored value of -1 only records the time, so the first cleanup comes a
                        // week later. Example: stored 1,000,000,000,000 and now 1,000,604,800,000
                        // differ by exactly 604,800,000, so cleanup runs and now is saved.
                        if (this.lastCleanTime > 0) {
                            int delNum = SearchConfig.getLocalSearchService().getDelNum("default");
                            if (delNum > 0) {
                                LogCatLog.d("searchLog", "UC_SS_150928_01,deleteDoc : ".concat(String.valueOf(delNum)));
                                // Logging failures are caught so that they cannot stop the cleanup
                                // scheduled below.
                                try {
                                    Behavor behavor = new Behavor();
                                    behavor.setUserCaseID("UC-SS-150928-01");
                                    behavor.setAppID("20001003");
                                    behavor.setSeedID("search");
                                    behavor.setParam1(String.valueOf(delNum));
                                    LoggerFactory.getBehavorLogger().event("event", behavor);
                                } catch (Throwable th) {
                                    LogCatLog.printStackTraceAndMore(th);
                                }
                            }
                            BackgroundExecutor.execute(new CleanupTask(this));
                        }
                        sharedPreferences.edit().putLong("key_for_save_time", elapsedRealtime).apply();
                        this.lastCleanTime = elapsedRealtime;
                    }
                }
                SearchLogger.logSearchEvent(searchRequest2, 0, getScene(), isAllowEmpty());
                str2 = str;
            }
        }
        return null != str2;
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.fragment_group_list;
    }

    @Override
    public void cancelTasks() {
        super.cancelTasks();
        this.forceSearch = true;
        this.currentKeyword = null;
        if (this.adapter != null && this.adapter.hasItems()) {
            this.adapter.clearItems();
        }
        if (this.listView != null) {
            this.statusLayout.setVisibility(8);
            this.listView.setVisibility(0);
        }
    }

    @Override
    public final void runPendingTasks() {
        if (this.listView != null && this.listView.getAdapter() != null) {
            super.runPendingTasks();
        }
    }

    public final boolean isResultShowing() {
        // Visibility 0 is View.VISIBLE; the result is true only when the list is on screen and its
        // adapter holds items.
        if (this.listView == null || this.listView.getVisibility() != 0 || this.adapter == null || !this.adapter.hasItems()) {
            return false;
        }
        return true;
    }

    public String getCurrentKeyword() {
        return this.currentKeyword;
    }

    public final SearchRequest2 getCurrentModel() {
        // Before any search, builds a request from currentKeyword, which may be null, and keeps it
        // for later calls.
        if (this.currentRequest == null) {
            this.currentRequest = new SearchRequest2(this.currentKeyword);
        }
        return this.currentRequest;
    }

    public abstract String getScene();

    /**
     * Only the placeholder task is queued; nothing is posted to the loading fragment itself.
     */
    public final void showPlaceholder() {
        if (this.loadingFragment == null) {
            this.loadingFragment = new LoadingFragment();
            this.loadingFragment.searchController = super.searchController;
        }
        post(new ShowPlaceholderTask(this));
    }

    public boolean isAllowEmpty() {
        return this.allowEmpty;
    }

    @Override
    public void onDestroy() {
        if (this.adapter != null) {
            this.adapter.release();
        }
        this.forceSearch = true;
        super.onDestroy();
        this.currentKeyword = null;
    }

    @Override
    public void onDestroyView() {
        if (this.listView != null) {
            this.listView.setAdapter(null);
            this.listView.setOnScrollListener(null);
            this.listView.setOnItemClickListener(null);
        }
        super.onDestroyView();
        this.listView = null;
        this.statusLayout = null;
    }
}
