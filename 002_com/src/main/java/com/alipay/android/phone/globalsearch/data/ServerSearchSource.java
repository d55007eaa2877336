/*
 * Runs server searches for one group of a search page and joins the responses into one ordered
 * list for the session. doSearch2 resets state and queues a NetSearchTask for the keyword at page
 * 0. onPrepare queues the next page under the provider's nextPageScene and logs it. The task feeds
 * responses into pager. appendResults walks the group order for the scene, takes each group's
 * models from logManager or pager, and adjusts titles and dividers as it joins them.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.core.sort.SearchSortManager;
import com.alipay.android.phone.globalsearch.dispatch.GroupResultProvider;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.SearchRequester;
import com.alipay.android.phone.globalsearch.util.SearchUtils;

import java.util.Iterator;
import java.util.List;

public final class ServerSearchSource extends BaseSearcher {
    private SearchRequester searchHelper;
    private String scene;
    /**
     * Not assigned in this class, so it keeps its default of 0 when passed to getWaitTime.
     */
    private long netTimeout;

    public ServerSearchSource(final SearchParams params, final ResultListener session) {
        super(params.groupId, session);
        this.scene = params.scene;
    }

    private void scheduleNetTask(final String groupKey, final SearchRequest2 request, final int lastIndex) {
        // The delay comes from the request, given netTimeout and whether the request is cacheable.
        final int delayMillis = request.getWaitTime(this.netTimeout, request.cacheable);
        // The new task is queued under the same key that is removed first, so the group key
        // identifies the pending task.
        ThreadHandler.getInstance().removeNetTask(groupKey);
        ThreadHandler.getInstance().addNetTask(groupKey, new NetSearchTask(this, groupKey, lastIndex, request), delayMillis);
    }

    private void appendResults(final List list, final String s, final boolean b) {
        List list2;
        // In compact mode a group's models come from logManager; otherwise they come from
        // pager.loadModels, which gets the caller's flag saying whether the list was empty before
        // this pass.
        if (this.compact) {
            list2 = this.logManager.getList(s);
        }
        else {
            list2 = this.pager.loadModels(s, b);
        }
        if (list2 == null || list2.isEmpty()) {
            return;
        }
        // When autoLoad is off and the list already starts with a valid item, that item's title is
        // cleared and hidden; the first element is cast to SearchItemModel here.
        if (!this.autoLoad && list.size() > 0 && SearchUtils.isValidItem((GlobalSearchModel)list.get(0))) {
            final SearchItemModel searchItemModel = (SearchItemModel)list.get(0);
            searchItemModel.title = null;
            searchItemModel.showTitle = false;
        }
        // The current last model gets a footer divider only when the incoming group does not start
        // with a valid item.
        if (!list.isEmpty()) {
            ((GlobalSearchModel)list.get(list.size() - 1)).showFooterDivider = !SearchUtils.isValidItem((GlobalSearchModel)list2.get(0));
        }
        list.addAll(list2);
    }

    @Override
    protected final void init(final String str, final SearchCategory searchCategory) {
        if (this.searchHelper == null) {
            this.searchHelper = new SearchRequester();
        }
        if (this.pager == null) {
            this.pager = com.alipay.android.phone.globalsearch.data.SearchUtils.createResultProcessor(SearchCategory.Server, 4);
        }
        // The init name selects one extra category: global_service adds App, community adds
        // Contacts, and any other name adds none.
        if ("global_service".equals(str)) {
            this.registerCategory(SearchCategory.App);
        }
        else if ("community".equals(str)) {
            this.registerCategory(SearchCategory.Contacts);
        }
    }

    @Override
    protected final void appendResults(final List list, final SearchRequest2 searchRequest, final boolean b) {
        // The request's scene picks the group order, and an empty scene falls back to the keyword.
        String s = searchRequest.scene;
        if (TextUtils.isEmpty(s)) {
            s = this.keyword;
        }
        final List groupList = SearchSortManager.getGroupList(s);
        final GlobalSearchModel relatedSearchModel = ((GroupResultProvider)this.pager).relatedSearchModel;
        // Read once before the loop, so every group is loaded with the same flag even after
        // earlier groups have added models.
        final boolean empty = list.isEmpty();
        final Iterator<String> iterator = groupList.iterator();
        while (iterator.hasNext()) {
            this.appendResults(list, iterator.next(), empty);
        }
        // Fallback: if no listed group produced anything and the keyword is not itself a listed
        // group, the keyword is tried as a group name.
        if (list.isEmpty() && !groupList.contains(this.keyword)) {
            this.appendResults(list, this.keyword, empty);
        }
        // The related-search model read from the provider before the loop is passed along with the
        // list.
        this.session.onResultsLoaded(list, searchRequest, b, relatedSearchModel);
    }

    @Override
    protected final boolean doSearch2(final SearchRequest2 searchRequest) {
        super.doSearch2(searchRequest);
        // Local state is reset and the Server key cleared before queueing, so results from the
        // previous query are not mixed in.
        this.reset();
        this.logManager.removeKey(SearchCategory.Server.getName());
        this.scheduleNetTask(this.keyword, searchRequest, 0);
        return true;
    }

    @Override
    public final void onPrepare(final SearchRequest2 searchRequest) {
        if (this.pager == null) {
            return;
        }
        this.pager.reset();
        final GroupResultProvider groupResultProvider = (GroupResultProvider)this.pager;
        this.logManager.removeKey(SearchCategory.Server.getName());
        final String nextPageScene = groupResultProvider.nextPageScene;
        // fillGroupCount, computed from nextPageScene and this request, becomes the page index of
        // the next request, and the task is keyed by nextPageScene rather than by the keyword.
        final int fillGroupCount = groupResultProvider.fillGroupCount(nextPageScene, searchRequest);
        this.scheduleNetTask(nextPageScene, searchRequest, fillGroupCount);
        // The same count, keyword and failed flag are logged, and they are also sent, with the
        // scene, to the request's listener when one is set.
        SearchTrackHelper.logItemClick(searchRequest, fillGroupCount, this.keyword, searchRequest.failed);
        final GlobalSearchLogger listener = searchRequest.getListener();
        if (listener != null) {
            listener.trackSearch(searchRequest, fillGroupCount, this.keyword, searchRequest.failed, this.scene);
        }
        super.onPrepare(searchRequest);
    }

    @Override
    public final boolean isLocalOnly() {
        final boolean b = false;
        if (this.pager == null) {
            return false;
        }
        // A keyword equal to the CityService category name always gives false.
        if (TextUtils.equals(this.keyword, SearchCategory.CityService.getName())) {
            return false;
        }
        boolean b2 = b;
        // Otherwise the result is true only when pager is a GroupResultProvider with a non-empty
        // nextPageScene.
        if (this.pager instanceof GroupResultProvider) {
            b2 = b;
            if (!TextUtils.isEmpty(((GroupResultProvider)this.pager).nextPageScene)) {
                b2 = true;
            }
        }
        return b2;
    }

    @Override
    public final List getInitialResults() {
        // Returns the pager's current models; pager is created in init.
        return this.pager.getModels();
    }
}
