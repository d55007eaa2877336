/*
 * Turns one group record from a search response into a single display group. Each hit becomes a
 * child model through createModel and gets a default template when it has none. A child is kept
 * only if its Flybird template is ready. Kept children go to onModelCreated one by one, and the
 * whole list then goes to notifyDisplays. Only a non-empty group is wrapped in a one-element list
 * and dispatched.
 */
package com.alipay.android.phone.globalsearch.group.handler;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.data.SearchCache;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.HitHybirdPB;

import java.util.ArrayList;
import java.util.List;

public final class GroupRecordConverter extends BaseGroupHandler {

    public GroupRecordConverter(SearchCache cache) {
        super(cache);
    }

    /**
     * GroupRecordHybirdPB.hits -> SearchItemModel 转换
     */
    @Override
    public final void handleGroup(final GroupRecordHybirdPB groupRecord, final SearchRequest2 searchRequest,
                               int mode, long requestTime) {
        // A null or empty hit list ends the call before notifyDisplays or dispatch, so nothing at
        // all is reported for this group.
        List<HitHybirdPB> hits = groupRecord.hits;
        if (hits == null || hits.isEmpty()) {
            return;
        }

        String name = groupRecord.groupName;
        String source = getSource(groupRecord);
        String groupId = groupRecord.groupId;
        SearchItemModel group = new SearchItemModel();
        group.name = name;
        group.showTitle = true;
        group.showFooterDivider = false;
        group.templateId = groupRecord.templateId;
        group.ext.putAll(SearchUtils.toHashMap(groupRecord.attributes));
        group.modelList = new ArrayList<>();
        int size = hits.size();
        for (int i = 0; i < size; i++) {
            HitHybirdPB hit = hits.get(i);
            // i and size give the hit's position and the total, so the third of five hits is
            // passed as i=2, size=5.
            GlobalSearchModel model = createModel(groupId, hit, null, null, source, searchRequest, mode,
                                                           size, i);
            
            if (TextUtils.isEmpty(model.templateId)) {
                model.templateId = TemplateType.HomeGlobal.templateId;
            }

            // 只保留模板已就绪的条目
            if (FlybirdTemplateCache.getInstance().isTemplateReady(model.templateId)) {
                // The parent group carries the title, so each kept child hides its own title and
                // footer divider.
                model.showTitle = false;
                model.showFooterDivider = false;

                group.modelList.add(model);
                onModelCreated(model);
            }
        }
        // This runs even when every hit was filtered out, so it can receive an empty list.
        notifyDisplays(group.modelList, groupId, searchRequest, mode, requestTime);
        if (group.modelList.size() > 0) {
            List<GlobalSearchModel> dataList = new ArrayList<>();
            dataList.add(group);
            dispatch(groupId, dataList, searchRequest, mode, requestTime, true);
            // hasMore is cleared on the caller's record only after a non-empty group has been
            // dispatched.
            groupRecord.hasMore = false;
        }
    }
}
