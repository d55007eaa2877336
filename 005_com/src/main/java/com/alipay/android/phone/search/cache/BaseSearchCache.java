package com.alipay.android.phone.search.cache;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The results one search source holds for the current query: the models of the main page, every
 * model it found, and the pages to refresh when they change.
 */
public abstract class BaseSearchCache {
    protected final String name;
    protected boolean local = true;
    protected boolean hasMore = false;
    protected boolean fromServer = false;
    protected boolean isMorePage = false;
    protected String defaultGroup;
    protected String query;
    protected SearchDataListener mainPageNotifier;
    protected SearchDataListener morePageNotifier;
    protected final List<GlobalSearchModel> displayModels = new ArrayList<GlobalSearchModel>();
    protected final List<GlobalSearchModel> allModels = new ArrayList<GlobalSearchModel>();

    public BaseSearchCache(String name) {
        this.name = name;
    }

    /** The models of one group; with showAll, headed by the group's header. */
    public abstract List<GlobalSearchModel> getGroupModels(String groupId, boolean showAll);

    /** A page's group was emptied: that page is cleared. */
    public void onGroupCleared(SearchDataListener l, String groupName) {
        if (l != null) {
            l.clear();
        }
    }

    public void clearGroup(String groupId) {
    }

    public boolean hasMoreInGroup(String groupId) {
        return this.hasMore;
    }

    public int getGroupCount(String groupId) {
        return getGroupModels(groupId, false).size();
    }

    public void clearAll() {
        this.query = null;
        this.displayModels.clear();
        this.allModels.clear();
    }
}
