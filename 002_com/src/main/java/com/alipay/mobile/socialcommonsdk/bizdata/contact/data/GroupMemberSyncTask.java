/*
 * Looks up the stored members of one group for the given member ids and passes the result to
 * appendGroupMatches, together with the caller's accounts list and existingMembers map.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

final class GroupMemberSyncTask implements Callable<Object> {
    final List accounts;
    final DiscussionAccountDaoOp dao;
    final HashMap existingMembers;
    final String groupId;
    final List memberIds;

    GroupMemberSyncTask(DiscussionAccountDaoOp discussionAccountDaoOp, String str, List list, List list2, HashMap hashMap) {
        this.dao = discussionAccountDaoOp;
        this.groupId = str;
        this.memberIds = list;
        this.accounts = list2;
        this.existingMembers = hashMap;
    }

    /**
     * Unlike the sibling tasks, call declares no checked exception, so anything the two DAO calls
     * raise must be unchecked.
     */
    public final Object call() {
        HashMap<String, DiscussionAccount> foundMembers = this.dao.queryGroupMembers(this.groupId, this.memberIds, false);
        this.dao.appendGroupMatches(foundMembers, this.accounts, this.existingMembers);
        return null;
    }
}
