package com.alipay.android.phone.businesscommon.index;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The search lists handed to the global search service, kept per key until the service is asked
 * for them.
 */
public class GlobalSearchIndexUtil {
    private static final Map<String, List> searchLists = new HashMap<String, List>();

    /**
     * A list added again under the same key replaces the earlier one.
     */
    public static synchronized void addSearchIndex(List list, String key) {
        searchLists.put(key, list);
    }

    /**
     * Returns a copy, empty when nothing was added under key.
     */
    public static synchronized List getSearchList(String key) {
        List list = searchLists.get(key);
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
