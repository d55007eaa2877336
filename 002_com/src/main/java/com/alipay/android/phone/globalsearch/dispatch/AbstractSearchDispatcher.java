/*
 * Base state and helpers shared by the dispatchers here: a SearchCache that holds each category's
 * lists under its scoped key, flags decoded from whereAbout, a listener and a model list.
 * Subclasses build display rows with updateFooterDividers and appendModel, and forwardToRecent
 * passes a batch to the cache's Recent pager. setDataManager must run before forwardToRecent or
 * dispose, since both dereference dataManager. dispose sets the list, listener and cache to null,
 * so it must be the last call.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.ModelListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.data.SearchCache;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilesearch.model.FilterItemModel;
import com.alipay.mobilesearch.biz.rpc.model.pb.FilterItemPB;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSearchDispatcher implements SearchDispatcher {
    protected SearchCache dataManager;
    protected boolean hasHeader;
    protected boolean hasFooter = false;
    protected boolean hasMore = false;
    protected SearchCategory searchType = null;
    protected ModelListener listener = null;
    /**
     * getModels returns this same list, not a copy, so callers see what clear empties.
     */
    List<GlobalSearchModel> models = new ArrayList<>();

    protected AbstractSearchDispatcher(SearchCategory search, int whereAbout) {
        this.searchType = search;
        setFlags(whereAbout);
    }

    // Bit 2: header, bit 4: footer, bit 8: "more" mode.
    @Override // com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher
    public final void setFlags(int whereAbout) {
        this.hasHeader = (whereAbout & 2) == 2;
        this.hasFooter = (whereAbout & 4) == 4;
        this.hasMore = (whereAbout & 8) == 8;
    }

    public final void setDataManager(SearchCache manager) {
        this.dataManager = manager;
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher
    public void bindListener(String requester, ModelListener listener) {
        this.listener = listener;
    }

    public final List<GlobalSearchModel> getModels() {
        return this.models;
    }

    /**
     * Copies a protobuf filter item field by field and recurses into its children, turning the
     * whole tree into FilterItemModel objects. config is converted only when it and its entries
     * are non-null, and list stays unset when there are no children.
     */
    final FilterItemModel toFilterItemModel(FilterItemPB item) {
        FilterItemModel model = new FilterItemModel();
        model.code = item.code;
        model.count = item.count;
        model.dname = item.dname;
        model.icons = item.icons;
        model.isSelected = item.selected;
        model.name = item.name;
        model.order = item.order;
        if (item.config != null && item.config.entries != null) {
            model.config = SearchUtils.toHashMap(item.config);
        }
        if (item.children != null && item.children.size() > 0) {
            model.list = new ArrayList<>();
            for (FilterItemPB child : item.children) {
                model.list.add(toFilterItemModel(child));
            }
        }
        return model;
    }

    /**
     * A row gets a footer divider only when a next row exists and that next row does not start a
     * new titled group. Example: for rows A, B(showTitle), C, A gets false, B gets true, and C, as
     * the last row, gets false.
     */
    protected static void updateFooterDividers(List<GlobalSearchModel> models) {
        int count = models.size();
        for (int i2 = 0; i2 < count; i2++) {
            GlobalSearchModel model = models.get(i2);
            if (i2 + 1 < count) {
                GlobalSearchModel next = models.get(i2 + 1);
                model.showFooterDivider = (i2 >= count + (-1) || next.showTitle) ? false : true;
            } else {
                model.showFooterDivider = false;
            }
        }
    }

    /**
     * Clears the divider on the current last row, then appends the footer with position set to
     * that row's index, or -1 for an empty list. A null footer only clears the divider.
     */
    protected void appendModel(List<GlobalSearchModel> cache, GlobalSearchModel footer) {
        int count = cache.size();
        if (count > 0) {
            cache.get(count - 1).showFooterDivider = false;
        }
        if (footer != null) {
            footer.position = count - 1;
            cache.add(footer);
        }
    }

    protected final void forwardToRecent(List<GlobalSearchModel> models, SearchRequest2 request, int layoutType, long timestamp) {
        SearchCategory recentType = SearchCategory.Recent;
        SearchDispatcher dispatcher = this.dataManager.getPager(recentType.getName());
        // Only a Recent pager that is a RecentSearchProvider receives the batch; with any other
        // pager, or none, the batch is ignored.
        if (dispatcher != null && (dispatcher instanceof RecentSearchProvider)) {
            dispatcher.addData(models, request, layoutType, timestamp);
        }
    }

    public void clear() {
        this.models.clear();
    }

    @Override // com.alipay.android.phone.IDisposable
    public void dispose() {
        this.dataManager.removeKey(this.searchType.getScopedKey());
        clear();
        this.models = null;
        this.listener = null;
        this.dataManager = null;
    }
}
