/*
 * Keeps, per scene, the ordered list of result-group ids used to sort search results. A lazily
 * created singleton holds the current scene and a map from scene key to a list. getGroupList hands
 * out the stored list itself, so fillList and applyResult edit it in place and every holder sees
 * the change. switchScene loads the built-in orders for the main and home-front lists and resets
 * ReadyStateTracker; applyResult then replaces or extends a list from a server response.
 */
package com.alipay.android.phone.globalsearch.core.sort;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SearchSortManager {
    /**
     * The friend-tab order ranks contact, messagegroup and messagelog ahead of app; defaultOrder
     * puts app first.
     */
    private static final String[] friendTabOrder = {"gift", "advertising", "recent", "contact", "messagegroup",
            "messagelog", "app", "publicplatformclient", "messagebox", "club",
            "alppass", "bill", "stockalipay", "movie", "taobao_shop",
            "publicplatform", "helpcenter", "movieshow", "moviecinema"};
    private static final String[] defaultOrder = {"gift", "advertising", "recent", "app",
            "publicplatformclient", "contact", "messagegroup", "messagelog",
            "messagebox", "club", "alppass", "bill",
            "stockalipay", "movie", "taobao_shop", "publicplatform",
            "helpcenter", "movieshow", "moviecinema"};
    private static final String[] homeFrontOrder = {"history", "hot_word", "front_app", "app"};

    private static SearchSortManager instance;
    private Map<String, List<String>> groupLists = new HashMap<String, List<String>>();
    private String scene;

    private SearchSortManager() {
    }

    public static String getScene() {
        return getInstance().scene;
    }

    /**
     * Replaces the contents in place, so holders of the same list keep a valid reference; a null
     * list or order leaves it unchanged.
     */
    private static void fillList(List<String> list, String[] order) {
        if (list != null && order != null) {
            list.clear();
            for (String str : order) {
                list.add(str);
            }
        }
    }

    /**
     * The stored scene is lower-cased, but the friendTab check uses the argument as given, so
     * "friendtab" takes the default branch. A null scene keeps the previous scene and gets the
     * default order. Passing null to getGroupList selects the list under the default key.
     */
    public static void switchScene(String scene) {
        if (scene != null) {
            getInstance().scene = scene.toLowerCase();
            SearchUtils.setSourceTag(getInstance().scene);
        }

        List<String> out = getGroupList(null);

        if (TextUtils.equals(scene, "friendTab")) {
            fillList(out, friendTabOrder);
            ReadyStateTracker.resetReadyStates();
        } else {
            fillList(out, defaultOrder);
            ReadyStateTracker.initReadyStates();
        }

        // The home-front list is reset to its fixed order on every switch, whatever the scene.
        out = getGroupList(SearchCategory.HomeFront.getName());
        fillList(out, homeFrontOrder);
    }

    /**
     * The target's list is created even when output is null. A non-empty sort string replaces the
     * list, split on commas without trimming, so "app,contact" gives [app, contact]. Then each
     * group id not already listed is appended, unless skipGroupRecords is set. Any failure is
     * logged and may leave the list partly updated.
     */
    public static void applyResult(String target, MSearchResultHybirdPB output, boolean skipGroupRecords) {
        List<String> out = SearchSortManager.getGroupList(target);
        if (output == null) {
            return;
        }
        SearchUtils.searchText = output.bucketId;
        try {
            String sort = output.sort;
            if (!TextUtils.isEmpty(sort)) {
                fillList(out, sort.split(","));
            }
            if (!skipGroupRecords && output.groupRecords != null && output.groupRecords.size() > 0) {
                for (GroupRecordHybirdPB pb : (List<GroupRecordHybirdPB>) output.groupRecords) {
                    String groupId = pb.groupId;
                    if (!out.contains(groupId)) {
                        out.add(groupId);
                    }
                }
            }
        } catch (Throwable t) {
            LogCatLog.printStackTraceAndMore(t);
        }
    }

    /**
     * Creates the single instance on first use; it then holds every scene's list for the life of
     * the process.
     */
    private static SearchSortManager getInstance() {
        if (instance == null) {
            instance = new SearchSortManager();
        }
        return instance;
    }

    /**
     * Null or empty keys map to "globalSearchScene". A missing key gets a new empty list that is
     * stored before it is returned, so later calls return the same object.
     */
    public static List<String> getGroupList(String targetScene) {
        getInstance();
        if (TextUtils.isEmpty(targetScene))
            targetScene = "globalSearchScene";

        List<String> result;
        if (getInstance().groupLists.containsKey(targetScene))
            result = getInstance().groupLists.get(targetScene);
        else {
            result = new ArrayList<String>();
            getInstance().groupLists.put(targetScene, result);
        }
        return result;
    }
}
