/*
 * Applies an incremental sync to one stored discussion. It refreshes the stored record's brief
 * fields from the model and replays the member changes, adding a DiscussionAccount for each
 * changed member to the caller's accounts list. The caller learns of a skip through result[0],
 * which is set to -1 when the record is missing or not older than the incoming version; otherwise
 * result is left untouched. The record is written back with update, so only an existing row
 * changes.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.data;

import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.DiscussionInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.SyncDiscussionModel;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupMemberVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class SyncDiscussionTask implements Callable {
    final List accounts;
    final GroupAnnounceDaoOp announceDao;
    final String currentUserId;
    final DiscussionInfoDaoOp dao;
    final SyncDiscussionModel model;
    final int[] result;
    
    SyncDiscussionTask(DiscussionInfoDaoOp daoOp, SyncDiscussionModel model, int[] result, String currentUserId, GroupAnnounceDaoOp announceDao, List accounts) {
        this.dao = daoOp;
        this.model = model;
        this.result = result;
        this.currentUserId = currentUserId;
        this.announceDao = announceDao;
        this.accounts = accounts;
    }
    
    @Override
    public final Object call() throws Exception {
        DiscussionInfo queryForId = this.dao.discussionDao.queryForId(this.model.groupBreif.groupId);
        // Example: stored version 5 with incoming 5 or 4 is skipped; incoming 6 is applied.
        if (queryForId == null || queryForId.version >= this.model.groupBreif.version) {
            this.result[0] = -1;
            return null;
        }
        queryForId.mIsIncremental = true;
        // groupMsg is saved and restored because initGroupBreif overwrites it with the incoming
        // notice.
        String tmp = queryForId.groupMsg;
        queryForId.initGroupBreif(this.model.groupBreif, this.model.config, this.model.permissions);
        queryForId.groupMsg = tmp;
        queryForId.isCurrentUserQuit = false;
        if (this.model.members == null) {
            this.model.members = new ArrayList(0);
        }
        for (GroupMemberVO member : (List<GroupMemberVO>) this.model.members) {
            // The operation types "del", "delT" and "exit" remove the member; any other type adds
            // the member, skipping an id already in groupMemberIds. When the current user is the
            // one removed, markDiscussionAnnounceHadRead(false) deletes the discussion's
            // announcement record.
            if ("del".equals(member.operationType) || "delT".equals(member.operationType) || "exit".equals(member.operationType)) {
                if (member.userId.equals(this.currentUserId)) {
                    queryForId.isCurrentUserQuit = true;
                    this.announceDao.markDiscussionAnnounceHadRead(queryForId.groupId, false);
                }
                queryForId.quitReason = member.operationType;
                queryForId.groupMemberIds.remove(member.userId);
                this.accounts.add(new DiscussionAccount(DiscussionAccount.getMergeId(queryForId.groupId, member.userId)));
            } else {
                if (!queryForId.groupMemberIds.contains(member.userId)) {
                    queryForId.groupMemberIds.add(member.userId);
                }
                this.accounts.add(new DiscussionAccount(queryForId.groupId, member));
            }
        }
        this.dao.discussionDao.update(queryForId);
        return null;
    }
}
