package com.alipay.android.phone.businesscommon.globalsearch.base;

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
import com.alipay.android.phone.businesscommon.globalsearch.view.ListResultAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterPanel;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.LoadingState;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.NetErrorState;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.NoResultState;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.scope.SearchTextCache;
import com.alipay.android.phone.globalsearch.data.ModelChangeApplier;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全文搜索列表的基类, 需要继承实现类搜索,结果,默认模式任务.
 */
public abstract class SearchListFragment extends BaseSearchFragment {

    public ListView listView;
    ListResultAdapter adapter;    //结果的adapter
    private String keyword;
    private SearchRequest2 currentModel;
    private String lastKeyword;
    private MultimediaImageService imageService;
    private boolean userSuggestSort = false;

    //==Status Ui
    View loadingView;

    View statusLayout;
    LoadingState statusFragment;
    NoResultState searchFragment;
    NetErrorState groupFragment;

    /**
     * False while a search is in flight. It drives the footer spinner and blocks load-more; starts
     * true.
     */
    boolean loaded = true;

    private AbsListView.OnScrollListener scrollListener = new ScrollHandler(this);

    /**
     * Time of the last load-more, used by ScrollHandler to allow at most one per second.
     */
    long lastScrollTime;

    /**
     * 构造方法
     */
    public SearchListFragment(PageConfig2 controller, SearchParams config) {
        super(controller, config);
        // Fixed per instance; isSortEnabled returns it.
        userSuggestSort = config.isRecommend;
    }

    protected abstract void onModelReady(SearchRequest2 model);

    @Override
    public final int getLayoutId() {
        return LayoutIds.fragment_group_list;
    }

    @Override
    protected void initViews(View rootView) {
        statusLayout = rootView.findViewById(IdIds.status_layout);
        listView = (ListView) rootView.findViewById(IdIds.list);

        // Inflated against listView without attaching, so it gets list layout params; hidden until
        // setLoading(true).
        View foot = LayoutInflater.from(getActivity()).inflate(LayoutIds.item_loading_footer, listView, false);
        loadingView = foot.findViewById(IdIds.loading_view);
        loadingView.setVisibility(View.GONE);
        listView.addFooterView(foot);
        // 初始化结果列表
        adapter = new ListResultAdapter(getActivity(), controller);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter.onItemClickListener);
        listView.setOnScrollListener(scrollListener);
        // The image service is looked up once per instance and given the same scroll listener the
        // list uses.
        if (imageService == null) {
            imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(MultimediaImageService.class.getName());
            imageService.optimizeView(listView, scrollListener);
        }
    }
    
    /**
     * Hides the list and shows the status container. A state already added only has its queued
     * tasks flushed; otherwise it replaces the container. commitAllowingStateLoss avoids the
     * exception commit throws after state is saved. Does nothing before initViews or after
     * onDestroyView.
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

    /**
     * These entry points set loaded at once but defer UI work through postTask, so they can be
     * called before the view exists.
     */
    public final void startSearch(final String keyword, final String pageName, SearchRequest2 model, GlobalSearchModel
            searchModel) {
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
            loaded = false;
        postTask(new StatusPageTask(this), 0);
    }


    /**
     * Goes straight to the UI thread rather than the fragment queue, so it is not held back before
     * the view exists.
     */
    public final void setLoading(boolean value) {
        LogCatLog.i("loading", "value:"+value);
        loaded = !value;
        ThreadHandler.getInstance().addUiTask(new LoadingVisibilityTask(this), false);
    }

    // 更改adapter的model、更改页面某个为选中态
    public final boolean applyModel(boolean clearSortAndFilter, SearchRequest2 model) {
        synchronized (this) {
            boolean changed = false;
            // The helper stays the listener unless the model is applied, when the controller cache
            // replaces it.
            model.setListener(getSearchHelper());
            String query = model.getQuery();

            //处理关键词为空的情况
            boolean emptyKeyword = checkKeyword(query);
            // checkKeyword also clears the page when the query is empty.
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
                if (clearSortAndFilter) {
                    controller.getDataSource().hideSoftInput();
                }
                unregister();
                controller.setPageType(getPageId());
                model.putAllParams(controller.getCache());

                FilterPanel groupHeader = controller.getHeader();
                if (groupHeader != null) {
                    Map<String, String> map = groupHeader.collectParams();

                    if (model.extras == null) {
                        model.extras = new HashMap<String, String>();
                    }
                    // putAll lets filter-panel values overwrite extras with the same key.
                    model.extras.putAll(map);
                }

                // Every applied model gets a freshly generated device id.
                model.deviceId = SearchUtils.regenerateDeviceId();

                // currentModel is set before onModelReady so subclasses already see the new model
                // through getModel.
                currentModel = model;
                onModelReady(model);
                this.keyword = currentModel.getQuery();
                this.lastKeyword = model.sceneParam;
                // Stays false until a result, error page, reset or reload sets it back to true.
                this.loaded = false;
                //上报更新结果列表
                SearchTrackHelper.logItemClick(model, 0, scheduleDrain(), isSortEnabled());

                getSearchHelper().trackSearch(model, 0, scheduleDrain(), isSortEnabled(), controller.getName());
            }
            return changed;
        }
    }

    /**
     * Returns false, after resetting and clearing results, for a null or empty query; true
     * otherwise.
     */
    public boolean checkKeyword(String query) {
        if(TextUtils.isEmpty(query)) {
            onReset();
            clearResults();
            return false;
        }
        return true;
    }

    protected abstract void clearResults();

    protected boolean canLoadMore() {
        return false;
    }

    protected void onLoadMore() {
    }

    /**
     * 列表可见且有结果时返回true
     */
    public final boolean isListShowing() {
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
        // Tasks are held until initViews has attached the adapter; after onDestroyView listView is
        // null and nothing drains.
        if (listView != null && listView.getAdapter() != null) {
            super.flushTasks();
        }
    }

    /**
     * With no applied model, one is built from the current keyword, which is null after a reset or
     * destroy.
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

    protected abstract String scheduleDrain();
    
    public final void reloadCurrent() {
        loaded = true;
        // The reload keyword comes from SearchTextCache for this fragment's scheduleDrain value,
        // not from the current keyword.
        String keyword = SearchTextCache.getRecommend(scheduleDrain());
        postTask(new ReloadTask(this, keyword), 0);
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.dispose();
        }
        loaded = true;
        super.onDestroy();
        keyword = null;
        imageService = null;
    }

    @Override
    public void onDestroyView() {
        if (listView != null) {
            listView.setOnScrollListener(null);
            listView.setOnItemClickListener(null);
        }
        // Fields are nulled after super so queued tasks that check them return early instead of
        // touching the old views.
        super.onDestroyView();
        listView = null;
        adapter = null;
        statusLayout = null;
    }

	@Override
	public void onReset() {
        super.onReset();
        loaded = true;
        this.keyword = null;
        if (adapter != null && adapter.hasItems()) {
            adapter.clearItemsAsync();
        }

        // statusLayout is set and cleared together with listView, so it is non-null here.
        if (listView != null) {
            statusLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
	}
}
