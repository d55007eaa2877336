/*
 * Base list page for global search, with two independent modes chosen by the constructor.
 * Fragments built with a page config use ListResultAdapter, ScrollHandler paging and the
 * LoadingState, NoResultState and NetErrorState children. Their public show methods set loaded and
 * queue small Runnables through postTask; these swap a child into status_layout or fill the list
 * once the view and adapter exist. Fragments built with the boolean constructor use ResultAdapter
 * and the older status fragments, queue work through post, and search through startSearch(boolean,
 * ...). applyModel and startSearch decide under the fragment lock whether a request is new before
 * dispatching it and updating the remembered keyword.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterBar;
import com.alipay.android.phone.businesscommon.globalsearch.home.ResultAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.EmptyTextTask;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.ErrorTipTask;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.LoadingFragment;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.NetErrorFragment;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.NoFriendFragment;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.NoFriendTextTask;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.NotFoundFragment;
import com.alipay.android.phone.businesscommon.globalsearch.recommend.view.RelatedResultTask;
import com.alipay.android.phone.businesscommon.globalsearch.view.ListResultAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterPanel;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.LoadingState;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.NetErrorState;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.NoResultState;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.scope.SearchTextCache;
import com.alipay.android.phone.globalsearch.data.ModelChangeApplier;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.content.Context;

/**
 * 全文搜索列表的基类, 需要继承实现类搜索,结果,默认模式任务.
 */
public abstract class SearchListFragment extends BaseSearchFragment {

    /**
     * Used by both modes, and null between onDestroyView and the next view setup.
     */
    public ListView listView;
    ListResultAdapter adapter;    //结果的adapter
    /**
     * Query of the last accepted request in either mode. New requests are compared against it, and
     * onReset, cancelTasks and onDestroy clear it.
     */
    private String keyword;
    private SearchRequest2 currentModel;
    /**
     * Holds the sceneParam of the last applied model. applyModel reruns an unchanged query while
     * loading only when the sceneParam differs from it.
     */
    private String lastKeyword;
    private MultimediaImageService imageService;
    /**
     * Copied from config.isRecommend and reported by isSortEnabled.
     */
    private boolean userSuggestSort = false;

    //==Status Ui
    View loadingView;

    View statusLayout;
    /**
     * Each status child is created lazily by its task on first use and reused afterwards.
     */
    LoadingState statusFragment;
    NoResultState searchFragment;
    NetErrorState groupFragment;

    /**
     * False while a page-config search is in flight. It gates the loading footer and load-more,
     * and lets applyModel re-apply an unchanged query once loading ends.
     */
    boolean loaded = true;

    /**
     * The same instance is set on the list and given to the image service in initViews.
     */
    private AbsListView.OnScrollListener scrollListener = new ScrollHandler(this);

    /**
     * Wall-clock time of the last load-more, used by ScrollHandler's one-second throttle. Its
     * initial value of 0 means the first load is never throttled.
     */
    long lastScrollTime;

    //==The older search tabs (made with the boolean constructor, no page config): their list shows
    // a ResultAdapter and the Show*Task runnables swap these status fragments into status_layout.
    FragmentManager fragmentManager;
    NotFoundFragment notFoundFragment;
    NetErrorFragment netErrorFragment;
    LoadingFragment loadingFragment;
    public NoFriendFragment resultLoader;
    private ResultAdapter resultAdapter;
    /**
     * Scene of the last dispatched older-tab search, compared with each request's scene when the
     * keyword repeats.
     */
    private String currentScene;
    private boolean allowEmpty = false;
    /**
     * Time of the last weekly cleanup, loaded from shared preferences while it is zero or
     * negative.
     */
    private long lastCleanTime;

    /**
     * While true, startSearch(boolean, ...) runs even for a repeated keyword and scene. It starts
     * true, is set by cancelTasks and onDestroy, and is cleared after each dispatched search.
     */
    boolean forceSearch = true;

    /**
     * The older tabs' constructor: z sets allowEmpty, which is passed on to the search logger.
     * searchController is injected by SearchTabController.addTab.
     */
    public SearchListFragment(boolean z) {
        super();
        this.allowEmpty = z;
    }

    /**
     * 构造方法
     */
    public SearchListFragment(PageConfig2 controller, SearchParams config) {
        super(controller, config);
        // Reads config.isRecommend, so config must be non-null here.
        userSuggestSort = config.isRecommend;
    }

    /** The older tabs search through onSearchModel instead. */
    protected void onModelReady(SearchRequest2 model) {
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.fragment_group_list;
    }

    @Override
    protected void initViews(View rootView) {
        // Fragments without a page config take the older layout path and view ids.
        if (controller == null) {
            initView(rootView);
            return;
        }
        statusLayout = rootView.findViewById(IdIds.status_layout);
        listView = (ListView) rootView.findViewById(IdIds.list);

        // The footer is inflated against the list for its layout params but not attached. It is
        // added with addFooterView before setAdapter, which older platform versions require, and
        // its loading view stays hidden until setLoading shows it.
        View foot = LayoutInflater.from(getActivity()).inflate(LayoutIds.item_loading_footer, listView, false);
        loadingView = foot.findViewById(IdIds.loading_view);
        loadingView.setVisibility(View.GONE);
        listView.addFooterView(foot);
        // 初始化结果列表
        adapter = new ListResultAdapter(getActivity(), controller);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter.onItemClickListener);
        listView.setOnScrollListener(scrollListener);
        // The image service is looked up once per instance; each new list view is given to it with
        // the same scroll listener the list uses.
        if (imageService == null) {
            imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(MultimediaImageService.class.getName());
        }
        imageService.optimizeView(listView, scrollListener);
    }
    
    /**
     * Does nothing until both views exist and f is non-null. An already added child only flushes
     * its own queue. Otherwise it replaces the child in status_layout, committed allowing state
     * loss so this also works after state is saved; its queued tasks run once its view is created.
     */
    protected final void showFragment(BaseSearchFragment f) {
        if (statusLayout != null && listView != null && f != null) {
            statusLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            if (f.isAdded()) {
                f.flushTasks();
            } else {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(IdIds.status_layout, f);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    public final void startSearch(final String keyword, final String pageName, SearchRequest2 model, GlobalSearchModel
            searchModel) {
        // loaded is set at once, so paging and the footer see the finished state before the
        // no-result page is swapped in.
        loaded = true;
        postTask(new SearchStartTask(this, keyword, pageName, model, searchModel), 0);
    }

    public final void showResultList(final List resultList, final SearchRequest2 model, final ModelChangeApplier callback) {
        postTask(new ResultListTask(this, resultList, model, callback), 0);
    }

    public final void showGroupPage(int errorStatus, SearchRequest2 model) {
        loaded = true;
        postTask(new GroupPageTask(this, errorStatus, model), 0);
    }

    public final void showStatusPage() {
            // Marks loading at once; the LoadingState child appears when the task runs.
            loaded = false;
        postTask(new StatusPageTask(this), 0);
    }


    public final void setLoading(boolean value) {
        LogCatLog.i("loading", "value:"+value);
        loaded = !value;
        // Given to ThreadHandler's UI tasks rather than postTask, so it is not held back while the
        // view is missing; the task checks loadingView itself.
        ThreadHandler.getInstance().addUiTask(new LoadingVisibilityTask(this), false);
    }

    // 更改adapter的model、更改页面某个为选中态
    public final boolean applyModel(boolean clearSortAndFilter, SearchRequest2 model) {
        // Returns whether the request was applied. With query "a" equal to keyword "a" and loaded
        // false, it applies only if model.sceneParam is non-empty and differs from lastKeyword.
        // With loaded true or a different query it applies. An empty query resets the page through
        // checkKeyword and returns false.
        synchronized (this) {
            boolean changed = false;
            // The logger listener is set on every model, whether or not it is applied.
            model.setListener(getSearchHelper());
            String query = model.getQuery();

            //处理关键词为空的情况
            boolean emptyKeyword = checkKeyword(query);
            if (emptyKeyword && (!TextUtils.equals(query, keyword) || loaded)) {
                changed = true;
            } else if (emptyKeyword && TextUtils.equals(query, keyword) && !loaded) {
                //加载的状态
                String sceneParam = model.sceneParam;
                if (!TextUtils.isEmpty(sceneParam) && ((TextUtils.isEmpty(lastKeyword) || !TextUtils.equals(sceneParam, lastKeyword)))) {
                    changed = true;
                }
            }
            if (changed) {
                // The keyboard is hidden only when the caller asks to clear sort and filter.
                if (clearSortAndFilter) {
                    controller.getDataSource().hideSoftInput();
                }
                // The applied path uses controller throughout, so applyModel only suits
                // page-config fragments.
                unregister();
                controller.setPageType(getPageId());
                // Cached params are added first. The filter header's params are then merged into
                // extras, overwriting any keys already there.
                model.putAllParams(controller.getCache());

                FilterPanel groupHeader = controller.getHeader();
                if (groupHeader != null) {
                    Map<String, String> map = groupHeader.collectParams();

                    if (model.extras == null) {
                        model.extras = new HashMap<String, String>();
                    }
                    model.extras.putAll(map);
                }

                model.deviceId = SearchUtils.regenerateDeviceId();

                // onModelReady runs under the fragment lock and before keyword and lastKeyword
                // change, so a subclass still sees the previous values.
                currentModel = model;
                onModelReady(model);
                this.keyword = currentModel.getQuery();
                this.lastKeyword = model.sceneParam;
                this.loaded = false;
                //上报更新结果列表
                SearchTrackHelper.logItemClick(model, 0, scheduleDrain(), isSortEnabled());

                getSearchHelper().trackSearch(model, 0, scheduleDrain(), isSortEnabled(), controller.getName());
            }
            return changed;
        }
    }

    /**
     * Returns true for a non-empty query. A null or empty one resets the page and clears results
     * as a side effect, then returns false.
     */
    public boolean checkKeyword(String query) {
        if(TextUtils.isEmpty(query)) {
            onReset();
            clearResults();
            return false;
        }
        return true;
    }

    /** The older tabs clear their list in cancelTasks instead. */
    protected void clearResults() {
    }

    /**
     * Subclasses that page override this; the default false turns off load-more in ScrollHandler.
     */
    protected boolean canLoadMore() {
        return false;
    }

    protected void onLoadMore() {
    }

    /**
     * 列表可见且有结果时返回true
     */
    public final boolean isListShowing() {
        // Looks only at the page-config adapter; isResultShowing is the older-mode counterpart.
        if (listView != null && listView.getVisibility() == View.VISIBLE) {
            if (adapter != null && adapter.hasItems()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public String getCurrentKeyword() {
        return keyword;
    }

    @Override
    public void flushTasks() {
        if (listView != null && listView.getAdapter() != null) {
            super.flushTasks();
        }
    }

    /**
     * On first use this builds a request from the current keyword and caches it; applyModel
     * replaces it later.
     */
    public final SearchRequest2 getModel() {
        if (currentModel == null) {
            currentModel = new SearchRequest2(keyword);
            currentModel.setListener(getSearchHelper());
        }
        return currentModel;
    }

    /**
     * 返回当前Tab是否可排序
     */
    public boolean isSortEnabled() {
        return this.userSuggestSort;
    }

    /** The older tabs name their scene with getScene. */
    protected String scheduleDrain() {
        // Its result is the scene passed to retry tasks, trackers and the recommend text cache.
        return getScene();
    }

    /** The older tabs key their page by getSearchType. */
    @Override
    public int getPageId() {
        // Subclasses must override getPageId or getSearchType, because each default calls the
        // other and with neither overridden they recurse until the stack overflows.
        return getSearchType();
    }
    
    public final void reloadCurrent() {
        loaded = true;
        // The recommended text cached for this scene becomes the keyword of the no-result tip.
        String keyword = SearchTextCache.getRecommend(scheduleDrain());
        postTask(new ReloadTask(this, keyword), 0);
    }

    @Override
    public void onDestroy() {
        // Adapters are released before the base class empties the queues. forceSearch and loaded
        // return to their initial values so a reused instance starts fresh.
        if (adapter != null) {
            adapter.dispose();
        }
        if (resultAdapter != null) {
            resultAdapter.release();
        }
        // A recreated older tab searches again for any keyword.
        forceSearch = true;
        loaded = true;
        super.onDestroy();
        keyword = null;
        imageService = null;
    }

    @Override
    public void onDestroyView() {
        if (listView != null) {
            if (resultAdapter != null) {
                // The older tabs keep their adapter for the next view, detached here.
                listView.setAdapter(null);
            }
            // Listeners are detached so the old list no longer calls back into this fragment.
            listView.setOnScrollListener(null);
            listView.setOnItemClickListener(null);
        }
        super.onDestroyView();
        listView = null;
        // The page-config adapter is disposed and dropped, so ResultListTask and ScrollHandler
        // find null and skip.
        if (adapter != null) {
            adapter.dispose();
        }
        adapter = null;
        statusLayout = null;
    }

	@Override
	public void onReset() {
        // Clears the keyword and the page-config results but keeps currentModel. The list is shown
        // again only while a view exists.
        super.onReset();
        loaded = true;
        this.keyword = null;
        if (adapter != null && adapter.hasItems()) {
            adapter.clearItemsAsync();
        }

        if (listView != null) {
            statusLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
	}

    //==================================The older search tabs=====================================
    protected void onListCreated(ListView list) {
    }

    /**
     * Older-mode scroll handling: states 1 and 2, touch-scroll and fling in AbsListView, hide the
     * keyboard only while items lie past the last visible position. Other states do nothing.
     */
    protected void onListScrollState(AbsListView absListView, int i) {
        if (this.resultAdapter != null && this.resultAdapter.getCount() > this.listView.getLastVisiblePosition()) {
            switch (i) {
                case 1:
                case 2:
                    super.searchController.getDataSource().hideKeyboard();
                    return;
                default:
                    return;
            }
        }
    }

    /** The older tabs dispatch a search here; startSearch calls it. */
    protected void onSearchModel(SearchRequest2 searchRequest2) {
    }

    /** The older tabs' scene (the category or group they search). */
    protected String getScene() {
        return null;
    }

    /**
     * Older-mode view setup. onListCreated runs before the adapter is attached. The ResultAdapter
     * is created once and reattached to each new list, while a new ScrollStateListener is set each
     * time.
     */
    public final void initView(View view) {
        this.statusLayout = view.findViewById(ViewIds.status_layout);
        this.listView = (ListView) view.findViewById(ViewIds.list);
        onListCreated(this.listView);
        if (this.resultAdapter == null) {
            this.resultAdapter = new ResultAdapter(getActivity(), super.searchController);
        }
        this.listView.setAdapter(this.resultAdapter);
        this.listView.setOnItemClickListener(this.resultAdapter.itemClickListener);
        this.listView.setOnScrollListener(new ScrollStateListener(this));
    }

    public final void requestPage(int i, SearchRequest2 searchRequest2) {
        // Creates the network-error fragment once and injects searchController, which its post
        // needs.
        if (this.netErrorFragment == null) {
            this.netErrorFragment = new NetErrorFragment();
            this.netErrorFragment.searchController = super.searchController;
        }
        // The error tip for status i, with this tab's type and scene, is queued on the error
        // fragment before ShowDataTask is queued here.
        this.netErrorFragment.post(new ErrorTipTask(this.netErrorFragment, i, getSearchType(), getScene(), searchRequest2));
        post(new ShowDataTask(this));
    }

    public final void searchWithModel(String str, SearchRequest2 searchRequest2, GlobalSearchModel globalSearchModel) {
        if (this.notFoundFragment == null) {
            this.notFoundFragment = new NotFoundFragment();
            this.notFoundFragment.searchController = super.searchController;
        }
        // Logs a no-result behavior event that carries the keyword, session token and trace id;
        // searchRequest2 must be non-null.
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SS-151127-02");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1("noResult");
        behavor.setParam2(searchRequest2.keyword);
        behavor.setParam3(searchRequest2.sessionToken);
        Map<String, String> map = new HashMap<>();
        map.put("resource", SearchUtils.getTraceId());
        SearchLogger.addExtParams(map, behavor);
        LoggerFactory.getBehavorLogger().event("event", behavor);
        this.notFoundFragment.post(new RelatedResultTask(this.notFoundFragment, str, searchRequest2, globalSearchModel));
        post(new ShowStatusIfAttachedTask(this));
    }

    /**
     * Runs directly, not through a queue, so it must be called on the UI thread. It does nothing
     * until the adapter and list exist.
     */
    public void showResults(List<? extends GlobalSearchModel> list, SearchRequest2 searchRequest2) {
        if (this.resultAdapter != null && this.listView != null) {
            this.statusLayout.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            this.resultAdapter.updateResults((List<GlobalSearchModel>) list, searchRequest2, getSearchType());
        }
    }

    /**
     * Shares the lazily created not-found fragment with searchWithModel. The hint task is queued
     * there before ShowStatusTask is queued here.
     */
    public final void showInputHint(String str) {
        if (this.notFoundFragment == null) {
            this.notFoundFragment = new NotFoundFragment();
            this.notFoundFragment.searchController = super.searchController;
        }
        this.notFoundFragment.post(new EmptyTextTask(this.notFoundFragment, str));
        post(new ShowStatusTask(this));
    }

    /**
     * The friend recommend group came back empty: the no-friend page offers viewing or adding
     * friends.
     */
    public final void showEmptyFriend() {
        if (this.resultLoader == null) {
            this.resultLoader = new NoFriendFragment();
            this.resultLoader.searchController = super.searchController;
        }
        // The no-friend text task is queued on its fragment before ShowResultTask is queued on
        // this one.
        this.resultLoader.post(new NoFriendTextTask(this.resultLoader));
        post(new ShowResultTask(this));
    }

    /**
     * An empty keyword cancels this tab's queued work, keyword and results, and refreshes the tab
     * controller before returning false.
     */
    protected boolean isValidKeyword(String str) {
        if (!TextUtils.isEmpty(str)) {
            return true;
        }
        cancelTasks();
        super.searchController.getTabController().refresh();
        return false;
    }

    /**
     * Returns true only when a search was dispatched through onSearchModel. A repeated search for
     * the same keyword is skipped unless it comes with a new scene, or after cancelTasks.
     */
    public final boolean startSearch(boolean z, SearchRequest2 searchRequest2) {
        String str;
        String str2;
        synchronized (this) {
            str = searchRequest2.keyword;
            // For example, after "a" was searched and while forceSearch is false, another "a" is
            // skipped if its scene is empty or equals a non-empty currentScene. "a" with scene "x"
            // after scene "y" goes through, as does any scene while currentScene is empty.
            if (!isValidKeyword(str) || (TextUtils.equals(str, this.keyword) && !this.forceSearch
                    && (TextUtils.isEmpty(searchRequest2.scene)
                    || (!TextUtils.isEmpty(this.currentScene) && TextUtils.equals(searchRequest2.scene, this.currentScene))))) {
                str2 = null;
            } else {
                if (z) {
                    // z asks for the keyboard to be hidden.
                    super.searchController.getDataSource().hideKeyboard();
                }
                super.searchController.setSceneId(getSearchType());
                LogCatLog.e("searchdev", "startSearch , clearSearchParams");
                Map<String, String> params = super.searchController.getParams();
                if (params != null && params.size() != 0) {
                    // cachedResults is created on demand before the tab params go through
                    // putResult. The hotword provider's params are then merged into extraParams,
                    // which is also created on demand.
                    if (searchRequest2.cachedResults == null) {
                        searchRequest2.cachedResults = new HashMap<>();
                    }
                    for (String str3 : params.keySet()) {
                        searchRequest2.putResult(str3, params.get(str3));
                    }
                }
                FilterBar hotwordsProvider = super.searchController.getHotwordsProvider();
                if (hotwordsProvider != null) {
                    Map<String, String> collectParams = hotwordsProvider.collectParams();
                    if (searchRequest2.extraParams == null) {
                        searchRequest2.extraParams = new HashMap<>();
                    }
                    searchRequest2.extraParams.putAll(collectParams);
                }
                // Each dispatched search gets a new session token.
                searchRequest2.sessionToken = SearchUtils.renewSessionId();
                this.currentModel = searchRequest2;
                onSearchModel(searchRequest2);
                // Updated after onSearchModel, so the subclass still sees the previous keyword and
                // scene during dispatch.
                this.keyword = str;
                this.currentScene = searchRequest2.scene;
                this.forceSearch = false;
                // Cleanup check on each dispatched search. For example, a stored time 8 days old
                // exceeds the week, so the deleted-document count is reported, CleanupTask runs in
                // the background and the time is reset. With no stored time (-1), only the current
                // time is saved.
                SharedPreferences sharedPreferences = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("search", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    if (this.lastCleanTime <= 0) {
                        this.lastCleanTime = sharedPreferences.getLong("key_for_save_time", -1);
                    }
                    // 604800000 ms is one week, measured with wall-clock time, which keeps
                    // counting across device reboots.
                    long elapsedRealtime = System.currentTimeMillis();
                    // At most once a week: report deleted documents and compact the local indexes
                    if (elapsedRealtime - this.lastCleanTime >= 604800000) {
                        // A zero or negative time means there was no earlier cleanup, so only the
                        // timestamp is stored.
                        if (this.lastCleanTime > 0) {
                            int delNum = SearchConfig.getLocalSearchService().getDelNum("default");
                            if (delNum > 0) {
                                LogCatLog.d("searchLog", "UC_SS_150928_01,deleteDoc : ".concat(String.valueOf(delNum)));
                                // A failure in the behavior logger is printed and does not stop
                                // the cleanup.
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
                        // apply writes asynchronously. The field is updated as well, so later
                        // searches in this instance skip the preference read.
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
    public void cancelTasks() {
        // Besides dropping queued post work, this forces the next startSearch to run and clears
        // the older adapter; the page-config adapter is not touched.
        super.cancelTasks();
        this.forceSearch = true;
        this.keyword = null;
        if (this.resultAdapter != null && this.resultAdapter.hasItems()) {
            this.resultAdapter.clearItems();
        }
        if (this.listView != null) {
            this.statusLayout.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void runPendingTasks() {
        // Older-mode drains wait until a list with an attached adapter exists.
        if (this.listView != null && this.listView.getAdapter() != null) {
            super.runPendingTasks();
        }
    }

    public final boolean isResultShowing() {
        return this.listView != null && this.listView.getVisibility() == View.VISIBLE
                && this.resultAdapter != null && this.resultAdapter.hasItems();
    }

    /** The keyword of the last dispatched search (null after cancelTasks or destroy). */
    public String getLastKeyword() {
        return this.keyword;
    }

    public final SearchRequest2 getCurrentModel() {
        // Before any search this builds a request from the keyword, which may be null.
        if (this.currentModel == null) {
            this.currentModel = new SearchRequest2(this.keyword);
        }
        return this.currentModel;
    }

    public final void showPlaceholder() {
        // Creates the loading fragment once with searchController injected. Nothing is queued on
        // it; only ShowPlaceholderTask is queued here.
        if (this.loadingFragment == null) {
            this.loadingFragment = new LoadingFragment();
            this.loadingFragment.searchController = super.searchController;
        }
        post(new ShowPlaceholderTask(this));
    }

    public boolean isAllowEmpty() {
        return this.allowEmpty;
    }
}
