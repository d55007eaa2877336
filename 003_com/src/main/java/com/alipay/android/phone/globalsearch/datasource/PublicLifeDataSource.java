/*
 * Variant of the recent-aware list source that always shows the "more" footer. It files its
 * header, footer and appended models under the PublicLife group, whatever category it was built
 * with.
 */
package com.alipay.android.phone.globalsearch.datasource;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;

import java.util.List;

/**
 * 单页数据列表：关联数据
 * 
 */
public final class PublicLifeDataSource extends RecentAwareDataSource {

    public PublicLifeDataSource(SearchCategory type, boolean enabled) {
        super(type, enabled);
        // With withDetail true, ListDataSource always passes the footer model to appendModel
        // rather than null.
        withDetail = true;
    }

    @Override
    protected final void appendModel(List<GlobalSearchModel> result, GlobalSearchModel model) {
        // Dereferences model, relying on the non-null argument that the withDetail setting above
        // leads to.
        model.groupId = SearchCategory.PublicLife.getName();
        model.group = model.groupId;
        model.groupIdForLog = SearchCategory.PublicLife.getName();

        super.appendModel(result, model);
    }

    @Override
    protected final void initCachedModels() {
        if (null == primaryModel) {
            primaryModel = SearchHelper.buildHeaderModelForGroup(SearchCategory.PublicLife
                    .getName());
            secondaryModel = SearchHelper.buildMoreModelForGroup(SearchCategory.PublicLife
                    .getName());
        }
    }
}
