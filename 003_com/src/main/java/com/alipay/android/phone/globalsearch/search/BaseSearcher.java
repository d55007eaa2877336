/*
 * Base for category searchers. The constructor resolves the group's SearchCategory and lets the
 * subclass's onStart prepare its state and the handler data source. It then registers that source
 * with searchCache and routes the source's notifications through a BaseCallback back into this
 * object. startSearch marks the next load as a fresh search and stamps startTime; BaseCallback
 * later reads those fields and calls onDataLoaded with the results list. reset and release empty
 * the local results and release or trim the data source.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.ResultCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.datasource.SearchDataSource;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearcher extends BaseSearch {
    protected boolean enabled = true;
    /**
     * 是否全新搜索
     */
    boolean needsReload;
    /**
     * 本地搜索结果
     */
    List results = new ArrayList();
    /**
     * 数据管理类
     */
    protected SearchDataSource handler;
    /**
     * 是否有更多数据
     */
    protected boolean hasMore = true;

    /**
     * One listener per searcher. As a field initializer it is built after the superclass
     * constructor but before the constructor body, so onStart and initHandler can already attach
     * it.
     */
    private final ResultCallback callback2 = new BaseCallback(this);

    public BaseSearcher(String groupId, ItemCallback callback) {
        super(groupId);
        this.callback = callback;

        SearchCategory category = SearchCategory.fromName(this.groupId);
        // onStart must assign the handler field before the next two lines, which register it under
        // the category's server name and attach callback2 to it.
        onStart(groupId, category);
        searchCache.registerProvider(category.serverName, handler);
        handler.setListener(category.getName(), callback2);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Creates and wires an extra data source for another category. It is registered and listens
     * through callback2 like the main one, but it is not stored in the handler field, so reset and
     * release do not reach it.
     */
    protected final void initHandler(SearchCategory category) {
        SearchDataSource handler = SearchFactory.createHandler(category, false);
        searchCache.registerProvider(category.serverName, handler);
        handler.setListener(category.getName(), callback2);
    }

    protected abstract void onStart(String groupId, SearchCategory category);

    protected abstract void onDataLoaded(List<GlobalSearchModel> result, SearchRequest2 query, boolean pulled);

    public final void setEnabled(boolean enable) {
        enabled = enable;
    }

    @Override
    public void reset() {
        super.reset();
        if (results != null) {
            results.clear();
        }

        if (handler != null) {
            handler.release();
        }
    }

    @Override
    public void onRequest(SearchRequest2 query) {
        SearchLogger.logStartSearch(query);
    }

    @Override
    protected boolean startSearch(SearchRequest2 query) {
        // Makes the next onSelectedWithFlag clear results before loading, so rows from an earlier
        // query are not shown with the new one.
        needsReload = true;
        SearchUtils.defaultCount++;

        startTime = System.currentTimeMillis();
        SearchLogger.logStartSearch(query);
        // Subclasses call this first and then return true themselves once they have scheduled
        // their background task.
        return false;
    }

    @Override
    public void release() {
        super.release();
        results.clear();

        // The message_box group keeps its extra data in the source; every other group has it
        // cleared on release.
        if (null != handler && !TextUtils.equals(groupId, "message_box")) {
            handler.clearMoreData(groupId);
        }
    }
}
