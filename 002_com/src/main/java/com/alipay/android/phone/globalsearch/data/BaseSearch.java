/*
 * Abstract base for one search source. searchWith records the query as the current keyword and
 * hands off to the subclass's doSearch2, whose background work later calls dispatchResults to push
 * result lists into the category's dispatcher held in the shared SearchCache. The same cache holds
 * per-request timing holders: logEvent marks a start, dispatchResults marks the end of a category,
 * and logSearch flushes the holder and posts a monitor task. Results are accepted only while the
 * request's query still equals the current keyword, so answers for an outdated query are dropped.
 * dispose clears the cache and drops the reference to it, so it must be the last call on the
 * instance.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.dispatch.ListDispatcher;
import com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher;
import com.alipay.android.phone.globalsearch.logtask.MapEventTask;
import com.alipay.android.phone.globalsearch.logtask.TimingRecorder;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Collection;
import java.util.List;

public abstract class BaseSearch implements IDisposable {
    /**
     * Static, so it is shared by every instance; it is seeded at class load and advanced only
     * inside generateId under the class lock.
     */
    private static long           baseTime = System.currentTimeMillis();
    public String keyword;
    /**
     * Page size used by subclasses when asking for results; 20 until setPageSize changes it.
     */
    protected int pageSize = 20;
    /**
     * Key for the timing holder used by logEvent, dispatchResults and logSearch. It starts at 0,
     * and subclasses may set it because it is protected.
     */
    protected long requestId = 0;
    /**
     * Shared cache holding the dispatchers keyed by scene and the timing holders keyed by request
     * id; createResultProvider hands this same instance to the provider.
     */
    SearchCache logManager;
    protected ResultListener    session;
    /**
     * Query of the latest searchWith call; dispatchResults compares incoming requests against it.
     */
    private String currentKeyword;
    private LocalSearchService  localSearchService;
    private ModelChangeApplier  resultProvider;
    /**
     * Per-instance id text, built once by generateId and then returned unchanged.
     */
    private StringBuilder       idBuilder;

    public BaseSearch(String keyword) {
        this.keyword = keyword;
        idBuilder = new StringBuilder();
        logManager = new SearchCache();
    }

    public void reset() {
        logManager.clearAll();
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 获取request的result日志
     */
    protected final void logSearch(long requestId) {
        // Each category name is flushed into the holder before the totals are read, so its figures
        // are in place when the event is built.
        try {
            TimingRecorder holder = logManager.getHolder(requestId);
            holder.flush("contact");
            holder.flush("group");
            holder.flush("chatmsg");
            holder.flush("app");
            holder.flush("publicplatform");
            holder.flush("message_box");
            holder.flush("recent");
            holder.flush("server");

            // Total cost is the sum of every value in extras and durations; for example extras
            // {a=5} and durations {b=12} give the string "17".
            long cost = 0;
            for (Long t : (Collection<Long>) holder.extras.values()) {
                cost += t;
            }
            for (Long t : (Collection<Long>) holder.durations.values()) {
                cost += t;
            }

            holder.results.put("cost", String.valueOf(cost));
            holder.results.put("resource", com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.getSourceTag());
            LogCatLog.e("searchLog", "doLog");
            MapEventTask task = new MapEventTask(holder.tag, com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.getSessionId(),
                                                 holder.results);
            ThreadHandler.getInstance().addMonitorTask(task);

            // The scene cache is emptied only after the task is queued, so the next request starts
            // with no leftover scene state.
            logManager.sceneCache.clear();
        } catch (Throwable e) {
            LogCatLog.w("search log", e.getMessage());
        }
    }

    /**
     * 搜索log打点
     */
    protected final void logEvent(String tag) {
        try {
            // Marks the start of the tag in the holder for the current requestId; dispatchResults
            // later marks the matching end.
            logManager.getHolder(requestId).markStart(tag);
        } catch (Throwable e) {
            LogCatLog.w("search log", e.getMessage());
        }
    }

    /**
     * 执行子类自定义的查询逻辑
     */
    protected abstract boolean doSearch2(SearchRequest2 request);

    public final boolean dispatchResults(List results, String category, SearchRequest2 request) {
        boolean hasMore = false;
        if (TextUtils.isEmpty(category)) {
            return false;
        }

        String query = request.getQuery();
        // Drops stale answers: if the user typed "ab" then "abc", late results for "ab" fail this
        // test and the method returns false.
        if (TextUtils.equals(query, currentKeyword)) {
            SearchCategory cat = SearchCategory.fromName(category);
            if (cat != null) {
                SearchDispatcher processor = logManager.getPager(cat.sceneKey);
                // Only ListDispatcher instances accept data here; any other dispatcher type, or no
                // dispatcher for the scene, leaves the result false.
                if (processor != null && processor instanceof ListDispatcher) {
                    processor.addData(results, request, 0, requestId);
                    try {
                        logManager.getHolder(requestId).markEnd(cat.getName());
                    } catch (Throwable e) {
                        LogCatLog.w("search log", e.getMessage());
                    }
                    // Set to true whenever the results were handed to a dispatcher.
                    hasMore = true;
                }
            }
        }

        return hasMore;
    }

    /**
     * 创建ResultProvider
     */
    protected ModelChangeApplier createResultProvider() {
        // The default provider shares this search's cache; subclasses may override to supply a
        // different provider.
        return new ModelChangeApplier(logManager);
    }

    /**
     * Invoke start search
     */
    public void onPrepare(SearchRequest2 request) {
    }

    /**
     * 是否只本地执行
     */
    public boolean isLocalOnly() {
        return false;
    }

    /**
     * 开始执行查询逻辑
     */
    public final boolean searchWith(SearchRequest2 request) {
        // Must be set before doSearch2, because tasks it starts call dispatchResults, which checks
        // against this value.
        currentKeyword = request.getQuery();
        return doSearch2(request);
    }

    public List getInitialResults() {
        return null;
    }

    /**
     * 释放资源
     */
    public void dispose() {
        logManager.clearAll();
        session = null;
        localSearchService = null;
        logManager = null;
        currentKeyword = null;
    }

    /**
     * 获取本地查询服务类
     */
    protected final LocalSearchService getLocalSearchService() {
        // Looks the service up once from the application's micro application context and reuses it
        // on later calls.
        if (localSearchService == null) {
            localSearchService = (LocalSearchService) AlipayApplication.getInstance()
                                     .getMicroApplicationContext().getExtServiceByInterface(
                    LocalSearchService.class.getName());
        }
        return localSearchService;
    }

    /**
     * 获取ResultProvider
     */
    public final ModelChangeApplier getResultProvider() {
        // Created lazily on first call; later calls return the same provider.
        if (resultProvider == null) {
            resultProvider = createResultProvider();
        }

        return resultProvider;
    }

    /**
     * 获取当前过滤关键字
     */
    protected final String getKeyword() {
        // Null or empty becomes "", so callers never see null.
        return TextUtils.isEmpty(currentKeyword) ? "" : currentKeyword;
    }

    /**
     * 获取时间戳
     */
    public final String generateId() {
        // Locks on the class because baseTime is static and shared by every instance.
        synchronized (BaseSearch.class) {
            if (baseTime == 0) {
                baseTime = System.currentTimeMillis();
            }

            // Built only on the first call per instance: five successive increments are appended.
            // For example, baseTime 1000 gives "10011002100310041005", and prefixLength becomes
            // 20.
            if (idBuilder.length() == 0) {
                for (int i = 0; i < 5; i++) {
                    baseTime++;
                    idBuilder.append(baseTime);
                }
                // stripPrefix in this package later cuts this many leading characters from ids.
                SearchUtils.prefixLength = idBuilder.length(); // 写入前缀长度
            }

            return idBuilder.toString();
        }
    }

    /**
     * 此次请求对应的ID
     */
    public final long getRequestId() {
        return requestId;
    }
}
