/*
 * Reads saved search history for the owner's keyword from the per-user history store and turns it
 * into one History group model, with a child model for each entry, which it then dispatches
 * through the owner. HistorySearchSource.doSearch2 queues it on the IO thread. It does nothing
 * when the store returns null or an empty list.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.heat.SearchHistoryDb;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class LoadHistoryTask implements Runnable
{
    final HistorySearchSource owner;
    private final SearchRequest2 request;
    
    LoadHistoryTask(final HistorySearchSource owner, final SearchRequest2 request) {
        this.owner = owner;
        this.request = request;
    }
    
    @Override
    public final void run() {
        // The store is opened for the current user id, or the not-logged-in id, and queried with
        // the owner's keyword and pageSize2.
        final List loadHistory = SearchHistoryDb.getInstance(AlipayApplication.getInstance().getApplicationContext(), SearchUtils.getUserIdOrNologin()).loadHistory(this.owner.keyword, this.owner.pageSize2);
        if (loadHistory != null && !loadHistory.isEmpty()) {
            final ArrayList list = new ArrayList();
            final GlobalSearchModel groupModel = new GlobalSearchModel();
            // The group model is added to the list before its fields are filled, and the list
            // holds only this one model.
            list.add(groupModel);
            groupModel.groupId = SearchCategory.History.getName();
            groupModel.templateId = this.owner.templateStrategy.getType();
            groupModel.ext.putAll(this.owner.templateStrategy.options);
            // Entries become children of the group model, not siblings; for example, three stored
            // strings give a one-element list whose modelList holds three models.
            groupModel.modelList = new ArrayList();
            final Iterator<String> iterator = loadHistory.iterator();
            while (iterator.hasNext()) {
                final GlobalSearchModel groupModel2 = new GlobalSearchModel();
                groupModel2.name = iterator.next();
                groupModel2.groupId = groupModel.groupId;
                groupModel2.group = groupModel.groupId;
                groupModel2.groupIdForLog = groupModel.groupId;
                // Children use the strategy's follow type while the parent uses getType, and both
                // copy the strategy's options.
                groupModel2.templateId = this.owner.templateStrategy.getFollowType();
                groupModel2.ext.putAll(this.owner.templateStrategy.options);
                groupModel.modelList.add(groupModel2);
            }
            this.owner.dispatchResults(list, SearchCategory.History.getName(), this.request);
        }
    }
}
