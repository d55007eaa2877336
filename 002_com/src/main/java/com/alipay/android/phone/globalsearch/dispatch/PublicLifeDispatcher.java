/*
 * Public-life dispatcher that always shows the more footer. It labels its header, footer and
 * footer group with the PublicLife category, whatever searchType it was built with.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;

import java.util.List;

public final class PublicLifeDispatcher extends CachedDispatcher {
    public PublicLifeDispatcher(SearchCategory key, int whereAbout) {
        super(key, whereAbout);
        // With this set, an untruncated display list also gets the footer and sets nextQuery and
        // nextTag.
        this.useFooter = true;
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.AbstractSearchDispatcher
    protected final void appendModel(List<GlobalSearchModel> cache, GlobalSearchModel footer) {
        // footer is dereferenced without a check. This works because, with useFooter true, the
        // base cacheData only ever passes the non-null footerModel.
        footer.groupId = SearchCategory.PublicLife.getName();
        footer.group = footer.groupId;
        footer.groupIdForLog = SearchCategory.PublicLife.getName();
        super.appendModel(cache, footer);
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.CachedDispatcher
    public final boolean hasCache(List<GlobalSearchModel> cache, SearchRequest2 request, int size, long timestamp) {
        boolean empty = super.hasCache(cache, request, size, timestamp);
        // When the base finds no stored list, the passed list goes to the Recent pager and the
        // result becomes whether that list is empty.
        if (cache != null && !empty) {
            forwardToRecent(cache, request, size, timestamp);
            empty = cache.isEmpty();
        }
        return empty;
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.ListDispatcher
    protected final void initModels() {
        if (this.headerModel == null) {
            this.headerModel = SearchUtils.createGroupHeader(SearchCategory.PublicLife.getName());
            this.footerModel = SearchUtils.createGroupMoreItem(SearchCategory.PublicLife.getName());
        }
        // Header and footer already exist here, so this only creates the params.
        super.initModels();
    }
}
