/*
 * Drives the suggestion page for the category held in keyword2. onModelReady stamps requestTime,
 * schedules local contact and chat-group searches for the All category, starts a remote
 * SuggestTask in the background, and posts a RefreshTask timeout. The callback classes write into
 * the shared result lists and call postResultBuild. postResultBuild posts a ResultBuildTask only
 * while requestTime is nonzero, and onReset and onDestroy set it to zero so later callbacks cause
 * no rebuild.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.SuggestionListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.data.BaseSearch;
import com.alipay.android.phone.globalsearch.data.ChatGroupSearchSource;
import com.alipay.android.phone.globalsearch.data.SearchRegistry;
import com.alipay.android.phone.globalsearch.data.TableSearcher;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.GroupPagePauseTask;
import com.alipay.android.phone.globalsearch.logtask.GroupPageResumeTask;
import com.alipay.android.phone.globalsearch.logtask.PageCreateTask;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.SuggestClient;
import com.alipay.android.phone.globalsearch.remote.SuggestTask;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public final class SuggestSearcher extends SearchListFragment {

    /**
     * Delay before RefreshTask runs; it matches the 2000 ms cutoff that SuggestCallback applies to
     * responses.
     */
    private final int timeoutMillis = 2000;
    /**
     * Id of the pending UI task that is removed at the start of each request, on reset and on
     * destroy.
     */
    private final String timeSpanTaskId = "suggest_time_span";
    /**
     * Filled by SuggestFriendListener and read by ResultBuildTask.
     */
    List friendResults;
    /**
     * Filled by SuggestGroupListener and read by ResultBuildTask.
     */
    List groupResults;
    GlobalSearchModel moreModel;
    GlobalSearchModel paddingModel;
    GlobalSearchModel headerModel;
    /**
     * Suggestions from the remote client, filled by SuggestCallback and cleared by RefreshTask
     * when no response comes in time.
     */
    List localResults;

    /**
     * Taken by SuggestCallback, SuggestFriendListener and SuggestGroupListener while they rewrite
     * the result lists.
     */
    final Object lock = new Object();
    /**
     * Zero means no active request; otherwise it is the send time that SuggestCallback measures
     * response age against.
     */
    long requestTime;

    private BaseSearch   chatGroupSearcher;
    private BaseSearch   contactsSearcher;
    private SuggestClient    requestTask;
    /**
     * Category name taken from params.groupId. It chooses the local sources, the suggest source
     * and the group of the more row.
     */
    String keyword2;
    /**
     * Reset for each request and set when a suggestion response is accepted; RefreshTask reads it.
     */
    boolean resultReceived;
    private String suggestType;

    private ResultListener   contactsListener;
    private ResultListener   groupListener;
    private SuggestionListener localListener;

    public SuggestSearcher(PageConfig2 config, SearchParams params) {
        super(config, params);
        this.localListener = new SuggestCallback(this);
        this.contactsListener = new SuggestFriendListener(this);
        this.groupListener = new SuggestGroupListener(this);
        this.keyword2 = params.groupId;
        this.suggestType = params.suggestActionSrc;
        this.localResults = new ArrayList();
        this.friendResults = new ArrayList();
        this.groupResults = new ArrayList();
        this.moreModel = new GlobalSearchModel();
        this.moreModel.templateId = TemplateType.Suggest.templateId;
        this.moreModel.groupId = "suggest";
        this.moreModel.group = keyword2;
        this.moreModel.groupIdForLog = keyword2;
        this.moreModel.actionType = "more";
        this.paddingModel = new GlobalSearchModel();
        this.paddingModel.templateId = TemplateType.Padding.templateId;
        this.headerModel = new SearchItemModel();
        this.headerModel.templateId = TemplateType.Header.templateId;
    }

    @Override
    public final int getPageId() {
        return 16;
    }

    /**
     * 已发起请求时，立即组装并展示结果
     */
    void postResultBuild(SearchRequest2 request) {
        // Before the first request, or after a reset or destroy, callbacks do not rebuild the
        // list.
        if (requestTime != 0) {
            postTask(new ResultBuildTask(this, request), 0);
        }
    }

    public void showResults(List resultModels, SearchRequest2 request) {
        showResultList(resultModels, request, null);
    }

    @Override
    protected final void onModelReady(final SearchRequest2 request) {
        final String keyword = request.getQuery();
        if (!isListShowing()) {
            showStatusPage();
        }

        // The client is created on the first request and reused afterwards; onDestroy sets it to
        // null.
        if (requestTask == null) {
            requestTask = new SuggestClient();
        }

        ThreadHandler.getInstance().removeUiTask(timeSpanTaskId);
        // Assigned again on every request, so responses always reach this page's SuggestCallback.
        requestTask.listener = localListener;
        // Stamped before local searches start, so results that come back fast pass the requestTime
        // check in postResultBuild.
        requestTime = System.currentTimeMillis();
        // Only the All category searches contacts and groups. When search is enabled this is
        // delayed by the request time span; otherwise it runs at once on this thread.
        if (TextUtils.equals(SearchCategory.All.getName(), keyword2)) {
            if (SearchConfig.isSearchEnabled()) {
                final long delay = SearchConfig.getRequestTimeSpan();
                postTask(new LocalResultTask(this, request), delay);
            } else {
                loadLocalSources(request);
            }
        }

        this.resultReceived = false;
        // 未指定建议类型时按分类推断，非大陆地区使用海外类型
        String type = this.suggestType;
        String suggestSource;
        // An explicit suggestType is used unchanged. Otherwise, the type is taken from the city
        // location for All; for "everywhere" with content_type "video" it becomes
        // "everywhere_video"; in all other cases it is keyword2. Outside the mainland, the three
        // tab types are mapped to overseas names.
        if (TextUtils.isEmpty(type)) {
            if (TextUtils.equals(SearchCategory.All.getName(), keyword2)) {
                type = CityLocation.getSuggestSource();
            } else if ("everywhere".equals(keyword2) && request.params.containsKey("content_type")) {
                type = String.format("everywhere_%s", request.params.get("content_type"));
            } else {
                type = keyword2;
            }
            if (!CityLocation.isMainLand()) {
                if (TextUtils.equals(type, "homeTab")) {
                    suggestSource = "hometab_overseas";
                } else if (TextUtils.equals(type, "friendTab")) {
                    suggestSource = "friendtab_overseas";
                } else if (TextUtils.equals(type, "fundTab")) {
                    suggestSource = "fundtab_overseas";
                } else {
                    suggestSource = type;
                }
            } else {
                suggestSource = type;
            }
        } else {
            suggestSource = type;
        }
        // The remote suggestion call runs on a background executor, and its results return through
        // localListener.
        BackgroundExecutor.execute(new SuggestTask(requestTask, keyword, suggestSource, keyword2, request));
        // Arms the timeout fallback for this request.
        ThreadHandler.getInstance().addUiTask(new RefreshTask(this, request), timeoutMillis);
    }

    @Override
    public final void onReset() {
        super.onReset();
        ThreadHandler.getInstance().removeUiTask(timeSpanTaskId);
        requestTime = 0;
        resultReceived = false;
        localResults.clear();
        friendResults.clear();
        groupResults.clear();
        // Both searchers are created only by loadLocalSources, so they can still be null here.
        if (contactsSearcher != null) {
            contactsSearcher.reset();
        }

        if (chatGroupSearcher != null) {
            chatGroupSearcher.reset();
        }
    }

    @Override
    protected final String scheduleDrain() {
        return keyword2;
    }

    @Override
    protected final void clearResults() {
        // Clearing results resets the controller's header.
        controller.getHeader().reset();
    }

    @Override
    public final void onDestroy() {
        ThreadHandler.getInstance().removeUiTask(timeSpanTaskId);
        requestTime = 0;
        resultReceived = false;
        localResults.clear();
        friendResults.clear();
        groupResults.clear();
        // Both searchers are unregistered before super.onDestroy runs and before the fields are
        // set to null.
        SearchRegistry.getInstance().unregister(contactsSearcher);
        SearchRegistry.getInstance().unregister(chatGroupSearcher);
        super.onDestroy();
        contactsSearcher = null;
        chatGroupSearcher = null;
        requestTask = null;
    }

    void loadLocalSources(final SearchRequest2 request) {
        // Searchers are created once. The All category gets a contacts TableSearcher and a
        // chat-group source limited to 3 per page. Any other category gets a single handler from
        // createHandler, and chatGroupSearcher stays null, which is why it is used only under the
        // same All check.
        if (contactsSearcher == null) {
            if (TextUtils.equals(SearchCategory.All.getName(), keyword2)) {
                contactsSearcher = new TableSearcher(SearchCategory.Contacts.getName(), contactsListener);
                chatGroupSearcher = new ChatGroupSearchSource(SearchCategory.ChatGroup.getName(), groupListener);
                chatGroupSearcher.setPageSize(3);
                SearchRegistry.getInstance().register(chatGroupSearcher);
            } else {
                contactsSearcher = com.alipay.android.phone.globalsearch.data.SearchUtils.createHandler(config, contactsListener);
            }

            contactsSearcher.setPageSize(SearchConfig.getSearchVersion());
            SearchRegistry.getInstance().register(contactsSearcher);
        }

        contactsSearcher.searchWith(request);
        // For All, the chat-group search also runs, and the search is logged and tracked with the
        // group source's keyword.
        if (TextUtils.equals(SearchCategory.All.getName(), keyword2)) {
            chatGroupSearcher.searchWith(request);
            SearchTrackHelper.logItemClick(request, 0, chatGroupSearcher.keyword, isSortEnabled());
            this.getSearchHelper().trackSearch(request, 0, chatGroupSearcher.keyword, this.isSortEnabled(),
                    controller.getName());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        final GlobalSearchLogger helper = getSearchHelper();
        final String caller = controller.getName();
        // Pause logging goes to the monitor thread with the controller name.
        ThreadHandler.getInstance().addMonitorTask(new GroupPagePauseTask(helper, caller));
    }

    @Override
    public final void onResume() {
        super.onResume();
        final GlobalSearchLogger helper = getSearchHelper();
        ThreadHandler.getInstance().addMonitorTask(new GroupPageResumeTask(helper));
    }

    @Override
    public final void onStart() {
        super.onStart();
        final GlobalSearchLogger helper = getSearchHelper();
        // Page creation is logged on start through the monitor thread.
        ThreadHandler.getInstance().addMonitorTask(new PageCreateTask(helper));
    }
}
