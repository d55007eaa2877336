/*
 * Stores, for one search, its data providers, finished and pending result lists, recent items and
 * timing traces, each in its own map. Every map is a ConcurrentHashMap, which rejects null keys
 * and values with a NullPointerException. Getters return null for a missing key, except
 * getProvider, which falls back to the provider registered as "server".
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.datasource.SearchDataSource;
import com.alipay.android.phone.globalsearch.log.SearchTrace;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SearchCache {
    /**
     * Recent items per request start time; the map is public and is emptied by clear.
     */
    public final Map<Long, List<RecentModel>> recentResults = new ConcurrentHashMap();
    /**
     * Providers by group name; clear empties their data but keeps the registrations.
     */
    private final Map<String, SearchDataSource> providers = new ConcurrentHashMap();
    private final Map<String, List<GlobalSearchModel>> resultsByKey = new ConcurrentHashMap();
    /**
     * Results held apart from resultsByKey; putPending replaces an entry and removePending drops
     * one.
     */
    private final Map<String, List<GlobalSearchModel>> pendingResults = new ConcurrentHashMap();
    /**
     * Timing traces per request start time; clear leaves them alone, and BaseSearch.logSearch
     * empties them after logging.
     */
    final Map<Long, SearchTrace> logs = new ConcurrentHashMap();

    public SearchCache() {
        // Never true; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns null only when neither groupId nor "server" is registered.
     */
    public final SearchDataSource getProvider(String groupId) {
        if (this.providers.containsKey(groupId)) {
            return this.providers.get(groupId);
        }
        return this.providers.get("server");
    }

    public final List<RecentModel> getRecent(long startTime) {
        if (this.recentResults.containsKey(Long.valueOf(startTime))) {
            return this.recentResults.get(Long.valueOf(startTime));
        }
        return null;
    }

    public final void clear() {
        for (SearchDataSource provider : this.providers.values()) {
            // Each provider's clearAll runs before the maps are emptied.
            provider.clearAll();
        }
        this.resultsByKey.clear();
        this.pendingResults.clear();
        this.recentResults.clear();
    }

    public final void registerProvider(String groupId, SearchDataSource provider) {
        // The provider gets its back-reference to this cache before it becomes reachable through
        // getProvider; a second registration under the same groupId replaces the first.
        provider.setCacheStore(this);
        this.providers.put(groupId, provider);
    }

    public final void putResults(String key, List<GlobalSearchModel> results) {
        // Replaces any list already stored under key.
        if (this.resultsByKey.containsKey(key)) {
            this.resultsByKey.remove(key);
        }
        this.resultsByKey.put(key, results);
    }

    /**
     * Returns null when no trace is stored for startTime; the callers in BaseSearch catch the
     * failure that follows.
     */
    public final SearchTrace getLog(long startTime) {
        if (this.logs.containsKey(Long.valueOf(startTime))) {
            return this.logs.get(Long.valueOf(startTime));
        }
        return null;
    }

    public final List<GlobalSearchModel> getResults(String key) {
        if (this.resultsByKey.containsKey(key)) {
            return this.resultsByKey.get(key);
        }
        return null;
    }

    public final void putPending(String key, List<GlobalSearchModel> results) {
        removePending(key);
        this.pendingResults.put(key, results);
    }

    public final List<GlobalSearchModel> getPending(String key) {
        if (this.pendingResults.containsKey(key)) {
            return this.pendingResults.get(key);
        }
        return null;
    }

    public final void removePending(String key) {
        if (this.pendingResults.containsKey(key)) {
            this.pendingResults.remove(key);
        }
    }
}
