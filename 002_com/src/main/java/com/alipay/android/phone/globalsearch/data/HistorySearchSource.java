/*
 * Builds a grouped result list for a front page that mixes local search history with server
 * groups. doSearch2 stores the request, queues a history load on the IO thread when history is
 * enabled, and always queues a server fetch. Category processors registered in logManager share
 * one listener, which calls publishResults. publishResults walks the group order for groupKey,
 * builds or extends cached group lists in groupItems, and sends the flattened list to the session.
 * cacheValid decides whether a group is rebuilt after a new search or appended to after onPrepare.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.ModelListener;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.SearchHolder;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.core.sort.SearchSortManager;
import com.alipay.android.phone.globalsearch.core.recommend.PileUpRecommend;
import com.alipay.android.phone.globalsearch.core.recommend.RecommendConfig;
import com.alipay.android.phone.globalsearch.core.recommend.SplitUnitRecommend;
import com.alipay.android.phone.globalsearch.dispatch.DispatchParams;
import com.alipay.android.phone.globalsearch.dispatch.GroupResultProvider;
import com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.SearchRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HistorySearchSource extends BaseSearch
{
    /**
     * Maps a group name to the flattened list shown for it, a title model followed by its items;
     * it is kept between publishes so later pages can be appended.
     */
    Map groupItems;
    RecommendConfig templateStrategy;
    /**
     * Passed to the history store with each load; it is 10 unless history is enabled and
     * params.historyCount is positive, so historyCount 5 gives 5 and historyCount 0 keeps 10.
     */
    int pageSize2;
    ModelListener listener;
    SearchRequester searchHelper;
    private boolean prefetchEnabled;
    private String groupKey;
    /**
     * True after doSearch2 and false after onPrepare; when false, collectGroups appends new items
     * to existing groups instead of replacing them.
     */
    private boolean cacheValid = true;
    /**
     * Saved by doSearch2 and reused by onPrepare and by HistoryCommandHandler to republish or
     * refetch.
     */
    SearchRequest2 lastRequest;
    
    public HistorySearchSource(final SearchParams params, final ResultListener session) {
        super(params.groupId);
        this.prefetchEnabled = true;
        this.pageSize2 = 10;
        this.listener = new ServerResultCallback(this);
        this.groupKey = params.frontCode;
        this.session = session;
        // needHistory overrides the true set above, so prefetchEnabled ends up equal to
        // params.needHistory.
        this.prefetchEnabled = params.needHistory;
        if (this.prefetchEnabled && params.historyCount > 0) {
            this.pageSize2 = params.historyCount;
        }
        this.groupItems = new HashMap();
        if (SearchHolder.instance == null) {
            SearchHolder.instance = new SearchHolder();
        }
        RecommendConfig templateStrategy;
        // The front code picks the template strategy; LoadHistoryTask reads its types and options
        // when it builds history models.
        if ("jubao_scene_index_front".equalsIgnoreCase(this.groupKey)) {
            templateStrategy = new SplitUnitRecommend();
        }
        else {
            templateStrategy = new PileUpRecommend();
        }
        this.templateStrategy = templateStrategy;
        final SearchCategory[] values = SearchCategory.values();
        // Every category except All gets its own processor, registered under its name with the
        // shared ServerResultCallback bound, so an update in any group leads to publishResults.
        for (final SearchCategory searchCategory : values) {
            if (searchCategory != SearchCategory.All) {
                final SearchDispatcher resultProcessor = SearchUtils.createResultProcessor(searchCategory, 4);
                this.logManager.registerPager(searchCategory.getName(), resultProcessor);
                resultProcessor.bindListener(searchCategory.getName(), this.listener);
            }
        }
    }
    
    void scheduleFetch(final SearchRequest2 searchRequest2, final String s, final int n) {
        ThreadHandler.getInstance().addNetTask(new ServerFetchTask(this, n, s, searchRequest2));
    }
    
    void publishResults(final SearchRequest2 searchRequest, final boolean b) {
        // Synchronized because publishes arrive from IO and network task threads and from command
        // handling, and collectGroups changes groupItems.
        synchronized (this) {
            final List list = new ArrayList();
            final List<String> list2 = new ArrayList<String>();
            // The group names are copied into a new list before use.
            list2.addAll(SearchSortManager.getGroupList(this.groupKey));
            this.collectGroups(list2, list);
            // Every model except the last gets a footer divider; with three models, the first two
            // get true and the last gets false.
            for (int i = 0; i < list.size(); ++i) {
                ((GlobalSearchModel)list.get(i)).showFooterDivider = (i < list.size() - 1);
            }
            this.session.onResultsLoaded(list, searchRequest, b, null);
        }
    }
    
    /**
     * list holds group names in display order, and list2 receives the flattened output. A group
     * whose display list is empty adds nothing new, but its cached entry in groupItems, if any, is
     * still emitted.
     */
    private void collectGroups(final List list, final List list2) {
        for (final String s : (List<String>) list) {
            final List displayList = this.logManager.getDisplayList(s);
            if (displayList != null && !displayList.isEmpty()) {
                // Paging case: with cacheValid false and the group already built, the new display
                // items go after the existing ones, so no second title model is made.
                if (!this.cacheValid && this.groupItems.containsKey(s)) {
                    ((List) this.groupItems.get(s)).addAll(displayList);
                }
                else {
                    // Rebuild case: a title model labelled with the pager's moreLabel is placed
                    // before the items, replacing any earlier entry for the group.
                    final DispatchParams params = this.logManager.getPager(s).getParams(s);
                    final GlobalSearchModel groupModel = new GlobalSearchModel();
                    groupModel.name = params.moreLabel;
                    groupModel.templateId = TemplateType.HomeListTitle.templateId;
                    groupModel.groupId = s;
                    groupModel.group = s;
                    groupModel.groupIdForLog = s;
                    if (params.extras != null) {
                        groupModel.ext.putAll(params.extras);
                    }
                    if (SearchCategory.History.getName().equalsIgnoreCase(s)) {
                        // Only the History group's title carries needClear set to true.
                        groupModel.ext.put("needClear", "true");
                    }
                    final ArrayList modelList = new ArrayList();
                    modelList.add(groupModel);
                    modelList.addAll(displayList);
                    this.groupItems.put(s, modelList);
                }
            }
            if (!this.groupItems.containsKey(s)) {
                continue;
            }
            final List list3 = (List) this.groupItems.get(s);
            if (list3.isEmpty()) {
                continue;
            }
            list2.addAll(list3);
        }
    }
    
    @Override
    protected final boolean doSearch2(final SearchRequest2 lastRequest) {
        boolean cacheValid = true;
        this.cacheValid = cacheValid;
        this.lastRequest = lastRequest;
        if (this.prefetchEnabled) {
            ThreadHandler.getInstance().addIoTask(new LoadHistoryTask(this, lastRequest));
        }
        // The server fetch is queued whether or not history is enabled, using groupKey at page 0,
        // and the method always returns true.
        this.scheduleFetch(lastRequest, this.groupKey, 0);
        return cacheValid;
    }
    
    @Override
    protected final ModelChangeApplier createResultProvider() {
        // Change commands for this source go through HistoryCommandHandler, which adds
        // clearHistory and refresh on top of insert, update and delete.
        return new HistoryCommandHandler(this, this.logManager);
    }
    
    @Override
    public final void onPrepare(final SearchRequest2 searchRequest) {
        final GroupResultProvider groupResultProvider = (GroupResultProvider)this.logManager.getPager(SearchCategory.Server.getName());
        // Cleared before the fetch so the next page's results are appended to groupItems rather
        // than replacing them.
        this.cacheValid = false;
        // The page index for the next fetch comes from the server provider's fillGroupCount, given
        // its nextPageScene and the last request; the fetch itself still uses groupKey as the
        // keyword.
        final int fillGroupCount = groupResultProvider.fillGroupCount(groupResultProvider.nextPageScene, this.lastRequest);
        this.scheduleFetch(searchRequest, this.groupKey, fillGroupCount);
    }
    
    @Override
    public final boolean isLocalOnly() {
        final GroupResultProvider groupResultProvider = (GroupResultProvider)this.logManager.getPager(SearchCategory.Server.getName());
        // True only when the server provider exists and has a non-empty nextPageScene.
        return groupResultProvider != null && !TextUtils.isEmpty(groupResultProvider.nextPageScene);
    }
}
