/*
 * Drives the home-page search list backed by a history search source, and can pin a hot word
 * passed in through the search params. The constructor always creates the history source with a
 * HomeResultListener, but builds the pinned hot-word model only when both queryHint and queryWord
 * are set. onModelReady tags each request with a "home_front_" prefix and hands it to the source.
 * mergeHotWords rewrites hot_word groups so the pinned model comes first and copies of it are
 * dropped. onStop sets a stopped flag; flushTasks checks it to re-issue a query from the
 * controller cache, and onModelReady clears it.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.ColorResources;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.data.BaseSearch;
import com.alipay.android.phone.globalsearch.data.HistorySearchSource;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 用来处理首页的搜索框查询功能，包括历史记录的管理及热词的展示
 */
public final class HomeSearcher extends SearchListFragment {
    /**
     * Set true in onStop and cleared in onModelReady; while true, flushTasks builds a new request
     * and runs it.
     */
    private boolean stopped = false;

    /**
     * 本地查询源
     */
    BaseSearch module;

    /**
     * 热词model
     */
    GlobalSearchModel hotWordModel;

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * history source is created in the constructor.
     */
    private ResultListener listener = new HomeResultListener(this);

    @Override
    public final int getPageId() {
        return 512;
    }

    public HomeSearcher(PageConfig2 config, SearchParams params) {
        super(config, params);
        // Created before the early return, so every instance has a history source even when no
        // hot-word model is built.
        module = new HistorySearchSource(params, listener);
        // hotWordModel stays null if params is null or either string is empty, and mergeHotWords
        // then skips the pinning step.
        if (params == null || TextUtils.isEmpty(params.queryHint) || TextUtils.isEmpty(params.queryWord)) {
            return;
        }

        hotWordModel = new GlobalSearchModel();
        hotWordModel.ext.put("hot_word_show", params.queryHint);
        hotWordModel.ext.put("hot_word_value", params.queryWord);
        hotWordModel.ext.put("hot_word_type", "link");
        hotWordModel.ext.put("maxLen", "-1");
        hotWordModel.bizId = params.wid;
        // The "hot_word" group id is the value mergeHotWords matches on, and group and
        // groupIdForLog copy it. Position 0 matches where the model is inserted.
        hotWordModel.groupId = "hot_word";
        hotWordModel.group = hotWordModel.groupId;
        hotWordModel.groupIdForLog = hotWordModel.groupId;
        hotWordModel.position = 0;
    }

    /**
     * 将热词放在热词组的首位并去掉与其重复的热词，同时记录热词和历史记录的曝光
     */
    void mergeHotWords(List<GlobalSearchModel> list) {
        // Rows that use the HomeListTitle template are skipped in both branches. Only content
        // entries of the hot_word and history groups are handled.
        for (GlobalSearchModel model : list) {
            if (TextUtils.equals(model.groupId, "hot_word")
                    && !TemplateType.HomeListTitle.matches(model.templateId)) {
                if (model.modelList != null) {
                    if (hotWordModel != null) {
                        // The old entries are copied first because modelList is cleared and
                        // refilled in place; adding to it while iterating it would throw
                        // ConcurrentModificationException.
                        List<GlobalSearchModel> copy = new ArrayList<>();
                        copy.addAll(model.modelList);
                        model.modelList.clear();
                        model.modelList.add(hotWordModel);
                        for (GlobalSearchModel item : copy) {
                            // An item is kept only if its bizId differs, and also its
                            // hot_word_value and hot_word_show where it has those keys. For
                            // example, an item with a different bizId but the same hot_word_show
                            // is dropped, while one with a different bizId and neither key is
                            // kept.
                            if (!TextUtils.equals(hotWordModel.bizId, item.bizId)
                                    && (!item.ext.containsKey("hot_word_value")
                                    || !TextUtils.equals(hotWordModel.ext.get("hot_word_value"),
                                    item.ext.get("hot_word_value")))
                                    && (!item.ext.containsKey("hot_word_show")
                                    || !TextUtils.equals(hotWordModel.ext.get("hot_word_show"),
                                    item.ext.get("hot_word_show")))) {
                                model.modelList.add(item);
                            }
                        }
                    }
                    // Whichever entry ends up first, pinned or original, gets an empty
                    // hot_word_url if it has none.
                    if (!model.modelList.isEmpty()) {
                        GlobalSearchModel first = model.modelList.get(0);
                        if (!first.ext.containsKey("hot_word_url")) {
                            first.ext.put("hot_word_url", "");
                        }
                    }
                    // Exposure is logged and tracked for the rebuilt list, or for the untouched
                    // list when there is no hot-word model.
                    SearchTrackHelper.logItemsOpen("", getModel(), model.modelList, SearchUtils.searchText);
                    getSearchHelper().trackResults(getModel(), model.modelList, SearchUtils.searchText,
                            controller.getName());
                }
                continue;
            }
            if (TextUtils.equals(model.groupId, "history")
                    && !TemplateType.HomeListTitle.matches(model.templateId)) {
                // trackExpose runs once for each non-title history entry in the list.
                getSearchHelper().trackExpose();
            }
        }
    }

    @Override
    protected final void initViews(View view) {
        super.initViews(view);
        view.findViewById(IdIds.list).setBackgroundResource(ColorResources.search_item_default_color);
        // Page creation is tracked after the superclass has set up the views.
        getSearchHelper().trackPageCreate();
    }

    @Override
    protected final void onModelReady(final SearchRequest2 request) {
        stopped = false;
        // The loading state is shown only when no list is visible yet, so results already on
        // screen stay there during a new query.
        if (!isListShowing()) {
            setLoading(true);
        }

        // requestType and source get the same "home_front_" prefix followed by the source's
        // keyword.
        request.requestType = "home_front_" + module.keyword;
        request.source = "home_front_" + module.keyword;
        module.searchWith(request);
    }

    @Override
    public final boolean checkKeyword(String keyword) {
        // Every keyword is accepted, including an empty one.
        return true;
    }

    /**
     * 页面停止后再次恢复时重新发起查询
     */
    @Override
    public final void flushTasks() {
        super.flushTasks();
        if (stopped) {
            // The new request reports to the search helper and takes its params from the
            // controller cache, then goes through onModelReady like any other query.
            SearchRequest2 request = new SearchRequest2(null);
            request.setListener(getSearchHelper());
            request.putAllParams(controller.getCache());
            onModelReady(request);
        }
    }

    @Override
    protected final void clearResults() {

    }

    @Override
    protected final boolean canLoadMore() {
        return module.isLocalOnly();
    }

    @Override
    protected final void onLoadMore() {
        LogCatLog.i("searcher", "start request more !");
        // The log line is written before this guard, so it appears even when loading is skipped.
        if (module == null || controller == null || controller.getDataSource() == null) {
            return;
        }

        getModel().failed = isSortEnabled();
        getModel().query = controller.getDataSource().getInputText();
        // The source prepares using the updated shared model, and only then is the loading state
        // shown.
        module.onPrepare(getModel());
        setLoading(true);
    }

    @Override
    protected final String scheduleDrain() {
        return module.keyword;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The pause is tracked together with the controller's name.
        getSearchHelper().trackAction(controller.getName());
    }

    @Override
    public final void onResume() {
        super.onResume();
        getSearchHelper().trackStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Tells the next flushTasks to re-run the query once the page comes back.
        stopped = true;
    }
}
