/*
 * Provides the shared base for a grouped search: a subclass supplies startSearch, and startRequest
 * records the keyword as the current request key before handing over. That key is the staleness
 * check for asynchronous work, because searchFromProvider and prefixSearchId act only when a
 * keyword still matches it. Each instance owns a SearchCache whose providers receive results and
 * whose per-start-time traces collect stage timings through markStep and searchFromProvider.
 * logSearch later sums those timings and sends them as one behavior event. Service lookups are
 * lazy and cached, and getSearchId builds a per-instance id from a class-wide counter under a
 * lock.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.datasource.ListDataSource;
import com.alipay.android.phone.globalsearch.datasource.SearchDataSource;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.log.SearchTrace;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseSearch implements Releasable {
    /**
     * Class-wide counter seeded with the load time in milliseconds; getSearchId advances it under
     * the class lock so ids of different instances do not overlap.
     */
    private static long epochBase = System.currentTimeMillis();
    protected ItemCallback callback;
    private GlobalSearchService globalService;
    /**
     * Holds this instance's search id once built; it stays empty until the first getSearchId call.
     */
    private StringBuilder idBuilder;
    private LocalSearchService localService;
    public String groupId;
    /**
     * Keyword of the latest startRequest; it is package-private so background tasks can compare
     * their own keyword with it and drop results of an older request.
     */
    String requestKey;
    /**
     * Per-instance store of providers, results and timing traces; release and reset clear its data
     * but keep it usable.
     */
    SearchCache searchCache = new SearchCache();
    /**
     * Start of the current request in milliseconds, used as the key of its trace in searchCache;
     * subclasses set it.
     */
    protected long startTime = 0;
    protected int pageSize = 20;

    protected abstract boolean startSearch(SearchRequest2 request);

    public BaseSearch(String groupId) {
        this.groupId = groupId;
        this.idBuilder = new StringBuilder();
        // Never true; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Resolved through the micro-application context on first use and then cached; reset drops it,
     * so the next call resolves it again.
     */
    protected final GlobalSearchService getGlobalService() {
        if (this.globalService == null) {
            this.globalService = (GlobalSearchService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(GlobalSearchService.class.getName());
        }
        return this.globalService;
    }

    /**
     * Uses the same lazy lookup as getGlobalService, but reset does not drop this cached instance.
     */
    protected final LocalSearchService getLocalService() {
        if (this.localService == null) {
            this.localService = (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LocalSearchService.class.getName());
        }
        return this.localService;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * requestKey must be set before startSearch runs, since the work started there compares
     * results against it.
     */
    public final boolean startRequest(SearchRequest2 request) {
        this.requestKey = request.keyword;
        return startSearch(request);
    }

    public List<FilterGroupModel> getFilterGroups() {
        return null;
    }

    public boolean hasMore() {
        return false;
    }

    public void onRequest(SearchRequest2 request) {
    }

    /**
     * Starts timing a stage in the trace stored for startTime; if no trace is stored, getLog
     * returns null and the resulting exception is only logged as a warning.
     */
    protected final void markStep(String stage) {
        try {
            this.searchCache.getLog(this.startTime).markStart(stage);
        } catch (Throwable t) {
            LogCatLog.w("search log", t.getMessage());
        }
    }

    protected final void logSearch(long startTime) {
        try {
            SearchTrace trace = this.searchCache.getLog(startTime);
            // Closes the durations of this fixed list of stages before the total is computed.
            trace.saveDuration("contact");
            trace.saveDuration("group");
            trace.saveDuration("chatmsg");
            trace.saveDuration("app");
            trace.saveDuration("publicplatform");
            trace.saveDuration("message_box");
            trace.saveDuration("recent");
            trace.saveDuration("server");
            // The logged cost is the sum of every entry in costs and durations; for example, costs
            // of 30 and 10 plus a duration of 50 give "90".
            long totalTime = 0;
            Iterator<Long> it = trace.costs.values().iterator();
            while (it.hasNext()) {
                totalTime += it.next().longValue();
            }
            Iterator<Long> it2 = trace.durations.values().iterator();
            while (it2.hasNext()) {
                totalTime += it2.next().longValue();
            }
            trace.extParams.put("cost", String.valueOf(totalTime));
            trace.extParams.put("resource", SearchUtils.getTraceId());
            LogCatLog.e("searchLog", "doLog");
            String query = trace.searchId;
            String searchId = SearchUtils.getSessionId();
            Map<String, String> ext = trace.extParams;
            LogCatLog.d("searchLog", "UC_SS_150811_01 , query:" + query + " searchId:" + searchId);
            // The event is sent in its own try block, so a logging failure still reaches the
            // clearing of traces below.
            try {
                Behavor behavor = new Behavor();
                behavor.setUserCaseID("UC-SS-150811-01");
                behavor.setAppID("20001003");
                behavor.setSeedID("search");
                behavor.setParam1("search");
                behavor.setParam2(query);
                behavor.setParam3(searchId);
                SearchLogger.addExtParams(ext, behavor);
                LoggerFactory.getBehavorLogger().event("openPage", behavor);
            } catch (Throwable t) {
                LogCatLog.printStackTraceAndMore(t);
            }
            try {
                // Drops every stored trace, not only the one for startTime, so each trace is
                // logged at most once.
                this.searchCache.logs.clear();
            } catch (Throwable t2) {
                LogCatLog.w("search log", t2.getMessage());
            }
        } catch (Throwable t3) {
            LogCatLog.w("search log", t3.getMessage());
        }
    }

    /**
     * Feeds results to a provider only when all of these hold: groupId is non-empty, the keyword
     * still equals requestKey, the name maps to a category, and the provider found for its
     * serverName (or the "server" fallback) is a ListDataSource. It returns true only on that
     * path.
     */
    public final boolean searchFromProvider(List<GlobalSearchModel> results, String groupId, SearchRequest2 request) {
        SearchDataSource provider;
        if (!TextUtils.isEmpty(groupId) && TextUtils.equals(request.keyword, this.requestKey)) {
            SearchCategory group = SearchCategory.fromName(groupId);
            if (group != null && (provider = this.searchCache.getProvider(group.serverName)) != null && (provider instanceof ListDataSource)) {
                provider.addNewData(results, request, false, 0, this.startTime);
                long startTime = this.startTime;
                String stage = group.getName();
                try {
                    // Ends the stage timing under the category name; a missing trace is only
                    // logged.
                    this.searchCache.getLog(startTime).markEnd(stage);
                } catch (Throwable t) {
                    LogCatLog.w("search log", t.getMessage());
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Clears cached data but keeps the callback and services, unlike reset.
     */
    public void release() {
        this.searchCache.clear();
    }

    public void reset() {
        this.callback = null;
        this.globalService = null;
        this.searchCache.clear();
    }

    /**
     * Returns null when query is not the current request key, so a caller holding an old keyword
     * gets no tag.
     */
    public final String prefixSearchId(String query) {
        if (!TextUtils.equals(this.requestKey, query)) {
            return null;
        }
        // For example, the id "10011002100310041005" and the query "tea" give
        // "10011002100310041005tea".
        return getSearchId() + query;
    }

    public final String getSearchId() {
        String sb;
        // Locks the class rather than the instance because epochBase is shared by all instances.
        synchronized (BaseSearch.class) {
            if (epochBase == 0) {
                epochBase = System.currentTimeMillis();
            }
            if (this.idBuilder.length() == 0) {
                // The id is built once per instance by joining five successive counter values. For
                // example, epochBase 1000 gives "10011002100310041005" and leaves the counter at
                // 1005, so the next instance starts from 1006.
                for (int i = 0; i < 5; i++) {
                    epochBase++;
                    this.idBuilder.append(epochBase);
                }
                // Publishes the id length, 20 in that example, to SearchFactory.prefixLength.
                SearchFactory.prefixLength = this.idBuilder.length();
            }
            sb = this.idBuilder.toString();
        }
        return sb;
    }

    public final long getStartTime() {
        return this.startTime;
    }
}
