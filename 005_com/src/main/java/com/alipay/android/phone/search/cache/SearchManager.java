package com.alipay.android.phone.search.cache;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The caches of the older search screen by source name ("server", "publicplatformclient"), made
 * when first asked for, with the main-page models of each group, whether each source found
 * anything, and the tab the screen was opened from.
 */
public final class SearchManager {
    private static final Map<String, BaseSearchCache> caches = new HashMap<String, BaseSearchCache>();
    private static final Map<String, List<GlobalSearchModel>> groupModels = new HashMap<String, List<GlobalSearchModel>>();
    private static final Map<String, Boolean> hasResults = new HashMap<String, Boolean>();
    /** Set while the server's public platform group is shown; cleared by clearAll. */
    public static boolean publicPlatformFromServer = false;
    static boolean homeTab = false;

    public static synchronized BaseSearchCache getCache(String name) {
        BaseSearchCache cache = caches.get(name);
        if (cache == null) {
            if ("server".equals(name)) {
                cache = new ServerSearchCache();
            } else if ("publicplatformclient".equals(name)) {
                cache = new PlatformClient("publicplatform");
            }
            if (cache != null) {
                caches.put(name, cache);
            }
        }
        return cache;
    }

    public static synchronized void putGroupModels(String groupId, List<GlobalSearchModel> models) {
        groupModels.put(groupId, models);
    }

    public static synchronized void setHasResult(String source, boolean hasResult) {
        hasResults.put(source, Boolean.valueOf(hasResult));
    }

    /** Forgets the groups' models and which sources found anything. */
    public static synchronized void reset() {
        groupModels.clear();
        hasResults.clear();
    }

    public static void switchToHomeTab() {
        homeTab = true;
    }

    public static void switchToDefaultTab() {
        homeTab = false;
    }
}
