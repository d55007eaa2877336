/*
 * Keeps a process-wide registry of active searches, created on the first getInstance call. Each
 * search is stored under its search id, and its group name is mapped to that id. unregister
 * releases the search, removes both entries and then resets it.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;
import java.util.Map;

public final class SearchManager {
    public static boolean loggingEnabled = false;
    public static int sessionCount;
    private static SearchManager instance;
    public Map<String, BaseSearch> searchesByKey = new HashMap();
    public Map<String, String> keysByName = new HashMap();

    private SearchManager() {
        // Never true; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static SearchManager getInstance() {
        if (instance == null) {
            instance = new SearchManager();
        }
        return instance;
    }

    public final void register(BaseSearch search) {
        // The key is the id from BaseSearch.getSearchId, which stays fixed for the life of the
        // instance.
        String key = search.getSearchId();
        // A search already present is ignored, so registering it twice leaves both maps unchanged.
        if (this.searchesByKey.containsKey(key)) {
            return;
        }
        // A later search with the same groupId but a different id replaces this name entry, while
        // both searches stay in searchesByKey.
        this.keysByName.put(search.groupId, key);
        this.searchesByKey.put(key, search);
    }

    public final void unregister(BaseSearch search) {
        if (search == null) {
            return;
        }
        // release clears the search's cache first; the reset at the end also drops its callback
        // and global service.
        search.release();
        String key = search.getSearchId();
        if (this.searchesByKey.containsKey(key)) {
            this.searchesByKey.remove(key);
        }
        // The group entry is removed whatever id it maps to.
        if (this.keysByName.containsKey(search.groupId)) {
            this.keysByName.remove(search.groupId);
        }
        search.reset();
    }
}
