/*
 * Turns one category's result batch into display rows. cacheData tags each model with the category
 * and stores the full list in the SearchCache. In header or more mode it also builds a display
 * list: a titled header, rows capped by maxVisible for user-scoped categories, and an optional
 * more footer. loadModels later reads that display list back, and the listener is notified after
 * each batch. bindListener and setDataManager must come before cacheData, because without a
 * listener the batch is dropped and dataManager is dereferenced throughout.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchTextCache;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.core.sort.ReadyStateTracker;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public class ListDispatcher extends AbstractSearchDispatcher {
    protected SearchItemModel footerModel;
    protected SearchItemModel headerModel;
    private DispatchParams params;
    protected boolean useFooter;
    private int shownCount;
    /**
     * Row budget for the display list, header included. cacheData changes it for some categories,
     * and the new value carries into later batches.
     */
    private int maxVisible = 3;

    public ListDispatcher(SearchCategory search, int whereAbout) {
        super(search, whereAbout);
        this.shownCount = 0;
        this.useFooter = false;
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.AbstractSearchDispatcher, com.alipay.android.phone.IDisposable
    public void dispose() {
        super.dispose();
        this.headerModel = null;
        this.footerModel = null;
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher
    public final DispatchParams getParams(String query) {
        // The query is ignored; this stays null until the first cacheData call creates the params.
        return this.params;
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher
    public final List<GlobalSearchModel> loadModels(String query, boolean userInput) {
        List<GlobalSearchModel> cache = new ArrayList<>();
        List<GlobalSearchModel> display = this.dataManager.getDisplayList(this.searchType.getScopedKey());
        // When there is no stored display list, the result is a new empty list, never null.
        if (display == null || display.isEmpty()) {
            return cache;
        }
        // Dividers are set on the stored models themselves before they are added, so the result
        // shares those objects.
        updateFooterDividers(display);
        if (userInput) {
            GlobalSearchModel group = SearchUtils.createGroupHeader(query);
            // Evaluated on the still-empty list, so the group header gets position -1.
            group.position = cache.size() - 1;
            cache.add(group);
        }
        cache.addAll(display);
        return cache;
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher
    public void addData(Object data, SearchRequest2 request, int layoutType, long timestamp) {
        cacheData((List) data, request, layoutType, timestamp);
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher
    public void reset() {
        this.shownCount = 0;
        // Clears the shown count and removes everything stored under this category's scoped key.
        this.dataManager.removeKey(this.searchType.getScopedKey());
    }

    public void cacheData(List<GlobalSearchModel> cache, SearchRequest2 request, int layoutType, long timestamp) {
        boolean success;
        // Runs before the listener check, so even a dropped batch replaces params with a fresh
        // object.
        initModels();
        if (this.listener == null) {
            LogCatLog.e("search", "addNewData ,isMore Mode ,return");
            return;
        }
        if (this.hasHeader) {
            String name = this.searchType.getName();
            if (cache != null && !cache.isEmpty()) {
                success = true;
            } else {
                success = false;
            }
            // In header mode the category reports readiness, marked successful only for a
            // non-empty batch.
            ReadyStateTracker.markReady(name, success);
        }
        if (cache != null && !cache.isEmpty()) {
            String label = SearchTextCache.getText(this.searchType.getScopedKey());
            this.params.moreLabel = label;
            for (GlobalSearchModel model : cache) {
                model.groupIdForLog = this.searchType.getName();
                // request is dereferenced for every model, so it must be non-null whenever the
                // batch is non-empty.
                model.price = request.deviceId;
                model.groupId = this.searchType.getName();
                model.group = model.groupId;
                // Overwrites the value set above; only the PublicPlatForm case below changes it
                // again.
                model.groupIdForLog = model.groupId;
                model.indexName = SearchTextCache.getText(this.searchType.getName());
                // Only ChatGroup, Contacts and ChatMessage set maxVisible. Other types keep the
                // default of 3.
                switch (this.searchType) {
                    case ChatGroup:
                        model.templateId = TemplateType.Friend.templateId;
                        this.maxVisible = 2;
                        break;
                    case Contacts:
                        model.templateId = TemplateType.Friend.templateId;
                        this.maxVisible = 3;
                        break;
                    case ChatMessage:
                        this.maxVisible = 1;
                        break;
                    case PublicPlatForm:
                        model.templateId = TemplateType.PublicPlatFormLocal.templateId;
                        model.groupIdForLog = "publicplatformclient";
                        break;
                    case App:
                        model.templateId = TemplateType.App.templateId;
                        break;
                }
            }
            // Forwarded before storing, so the Recent pager gets the models with their group tags
            // already set.
            forwardToRecent(cache, request, layoutType, timestamp);
            this.dataManager.putList(this.searchType.getScopedKey(), cache);
            if (this.hasMore || this.hasHeader) {
                List<GlobalSearchModel> cached = this.dataManager.getDisplayList(this.searchType.getScopedKey());
                if (cached != null && !cached.isEmpty()) {
                    List<GlobalSearchModel> draw = new ArrayList<>();
                    // The first stored row is copied into the titled header and removed from the
                    // rows that follow.
                    this.headerModel.copyFrom(cached.get(0));
                    this.headerModel.showTitle = true;
                    draw.add(this.headerModel);
                    cached.remove(0);
                    // The header takes one of the visible slots.
                    int limit = this.maxVisible - 1;
                    // Example: Contacts gives limit 2. If userScoped and five rows remain, the
                    // else branch draws the header, two rows and the footer. A category that is
                    // not user-scoped, or one with at most two rows left, shows all its rows.
                    if (!this.searchType.userScoped || cached.size() <= limit) {
                        draw.addAll(cached);
                        updateFooterDividers(draw);
                        // Only here does useFooter decide whether the more footer, nextQuery and
                        // nextTag are set; passing null still clears the last divider.
                        if (this.useFooter) {
                            appendModel(draw, this.footerModel);
                            this.params.nextQuery = this.footerModel.moreLinkName;
                            this.params.nextTag = this.footerModel.moreLinkUrl;
                        } else {
                            appendModel(draw, null);
                        }
                    } else {
                        // Reached only when more rows remain than limit, so indexes up to
                        // limit - 1 exist.
                        int j2 = 0;
                        while (j2 < limit) {
                            draw.add(cached.get(j2));
                            j2++;
                        }
                        updateFooterDividers(draw);
                        // A truncated list always gets the more footer, whatever useFooter says.
                        appendModel(draw, this.footerModel);
                        this.params.nextQuery = this.footerModel.moreLinkName;
                        this.params.nextTag = this.footerModel.moreLinkUrl;
                    }
                    // Stored under the same scoped key as the full list; this is what loadModels
                    // reads back.
                    this.dataManager.putDisplayList(this.searchType.getScopedKey(), draw);
                }
            }
        } else {
            // A null or empty batch removes this category's stored data, and the listener is still
            // notified below.
            this.dataManager.removeKey(this.searchType.getScopedKey());
        }
        this.listener.onModelUpdatedAnimated(request, this.searchType.getName(), false);
    }

    protected void initModels() {
        if (this.headerModel == null) {
            this.headerModel = SearchUtils.createGroupHeader(this.searchType.getName());
            // Header and footer are created once and reused across batches; only the params are
            // renewed on each call.
            this.footerModel = SearchUtils.createGroupMoreItem(this.searchType.getName());
        }
        this.params = new DispatchParams();
    }
}
