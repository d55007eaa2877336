/*
 * Turns global-search index hits on chat message tables into chat message result models. doQuery
 * receives a list of IndexResult, each naming one table. queryChatMessages collects the ids
 * embedded in personal and group chat table names and loads the matching accounts and groups in
 * two bulk lookups. It then walks the hits again and asks SocialQueryListener to build models from
 * each table's matched row ids. This listener serves no recent-item queries.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ChatMessageQueryListener implements IQueryListener {
    final SocialQueryListener socialQueryListener;

    ChatMessageQueryListener(SocialQueryListener socialQueryListener) {
        this.socialQueryListener = socialQueryListener;
    }

    /**
     * Makes two passes over the same hits: the first gathers ids so accounts and groups are
     * fetched once in bulk, and the second builds models per table. A hit is dropped when its row
     * id list is null, or when the peer, the current user or the group is absent from the lookup
     * result.
     */
    private List queryChatMessages(List list, String str, boolean z) {
        HashMap hashMap = null;
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        String obtainUserId = BaseHelperUtil.obtainUserId();
        for (IndexResult indexResult : (List<IndexResult>) list) {
            String tableName = indexResult.getTableName();
            if (tableName.contains("personal_chat_")) {
                arrayList.add(tableName.replace("personal_chat_", ""));
                // The current user's id is added with each peer id, because building a personal
                // chat model needs both accounts. It is repeated once per personal table.
                arrayList.add(obtainUserId);
            } else if (tableName.contains("group_chat_")) {
                arrayList2.add(tableName.replace("group_chat_", ""));
            }
        }
        SocialLogger.info("cm", "命中消息库个数" + list.size());
        HashMap queryExistingAccounts = !arrayList.isEmpty() ? UserIndependentCache.getCacheObj(AliAccountDaoOp.class).queryExistingAccounts(arrayList, true) : null;
        if (!arrayList2.isEmpty()) {
            hashMap = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class).queryExistingGroups(arrayList2, true);
        }
        List arrayList3 = new ArrayList();
        for (IndexResult indexResult2 : (List<IndexResult>) list) {
            Object replace;
            List rowIdList;
            List results;
            String tableName2 = indexResult2.getTableName();
            SocialLogger.info("cm", "查找消息,聊天库" + tableName2);
            if (queryExistingAccounts != null && tableName2.contains("personal_chat_")) {
                replace = tableName2.replace("personal_chat_", "");
                rowIdList = indexResult2.getRowIdList();
                if (!(rowIdList == null || !queryExistingAccounts.containsKey(replace) || !queryExistingAccounts.containsKey(obtainUserId))) {
                    // Boolean.valueOf turns a missing group_chat_msg_search value, or any value
                    // other than "true", into false.
                    results = SocialQueryListener.buildChatMessageModels(this.socialQueryListener, str, (ContactAccount) queryExistingAccounts.get(replace), (ContactAccount) queryExistingAccounts.get(obtainUserId), rowIdList, tableName2, z, Boolean.valueOf((String) indexResult2.getExtMap().get("group_chat_msg_search")));
                    if (results != null) {
                        arrayList3.addAll(results);
                    }
                }
            } else if (hashMap != null && tableName2.contains("group_chat_")) {
                replace = tableName2.replace("group_chat_", "");
                rowIdList = indexResult2.getRowIdList();
                if (!(rowIdList == null || !hashMap.containsKey(replace))) {
                    results = SocialQueryListener.buildGroupChatMessageModels(this.socialQueryListener, str, (GroupInfo) hashMap.get(replace), rowIdList, tableName2, z, Boolean.valueOf((String) indexResult2.getExtMap().get("group_chat_msg_search")));
                    if (results != null) {
                        arrayList3.addAll(results);
                    }
                }
            }
        }
        SocialLogger.info("cm", "查找消息,获得结果" + arrayList3.size());
        return arrayList3;
    }

    /**
     * Returns null for null or empty hits. The int argument is not used here.
     */
    public final List doQuery(List list, String str, int i, boolean z) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        SocialLogger.info("cm", "全局搜索查找消息" + str);
        return queryChatMessages(list, str, z);
    }

    /**
     * Returns null on every call, so this listener never offers recent items.
     */
    public final List queryRecent(List list, String str, int i, long j) {
        return null;
    }
}
