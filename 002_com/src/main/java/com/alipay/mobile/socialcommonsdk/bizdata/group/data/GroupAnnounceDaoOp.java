/*
 * Keeps per-user announcement read flags for groups and for discussions as DataRelation records,
 * one encrypted ORMLite table for each kind. The constructor gets both helpers for a user id and
 * opens the "gpannounce_relation" and "disannounce_relation" DAOs. The public mark methods hand a
 * batch task (AnnounceHadReadTask or AnnBarHadReadTask) to the matching DAO, and the query methods
 * read the first matching record back as two flags. Every public operation catches and logs
 * exceptions instead of throwing, so a failed write has no effect and a failed read gives
 * all-false flags.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.DiscussionContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class GroupAnnounceDaoOp implements DaoOpBase {

    private final ContactEncryptOrmliteHelper contactHelper;
    private final DiscussionContactEncryptOrmliteHelper discussionHelper;

    private Dao groupDao;
    private Dao discussionDao;

    public GroupAnnounceDaoOp(String userId) {
        contactHelper = ContactEncryptOrmliteHelper.getInstance(userId);
        discussionHelper = DiscussionContactEncryptOrmliteHelper.getInstance(userId);
        // A DAO stays null when its helper is null; calls on that DAO then throw inside the try
        // blocks, and the error is only logged.
        if (groupDao == null && null != contactHelper) {
            groupDao = contactHelper.getDbDao(DataRelation.class, "gpannounce_relation");
        }
        if (discussionDao == null && null != discussionHelper) {
            discussionDao = discussionHelper.getDbDao(DataRelation.class, "disannounce_relation");
        }
    }

    /**
     * Returns the first announcement record (mimeType "9") of the given group, or null.
     */
    static DataRelation queryRelation(Dao dao, String groupId) throws SQLException {
        // If several records match, only the first one returned is used and the rest are left as
        // they are.
        List<DataRelation> relations = dao.queryBuilder().where().eq("mimeType", "9").and().eq("data1", groupId).query();
        if (null != relations && !relations.isEmpty()) {
            return relations.get(0);
        }
        return null;
    }

    /**
     * Runs the change as an ORMLite batch task on the given DAO, so the lookup and the write or
     * delete are carried out together.
     */
    private void setAnnounceRead(Dao dao, String jid, boolean hadRead) throws Exception {
        dao.callBatchTasks(new AnnounceHadReadTask(this, dao, jid, hadRead));
    }

    private void setAnnBarHadRead(Dao dao, String jid) throws Exception {
        dao.callBatchTasks(new AnnBarHadReadTask(this, dao, jid));
    }

    /**
     * True only when both helpers were obtained; it does not check the DAOs themselves.
     */
    @Override
    public boolean checkIsGood() {
        return contactHelper != null && discussionHelper != null;
    }

    public void markDiscussionAnnBarHadRead(String groupId) {
        try {
            setAnnBarHadRead(discussionDao, groupId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public void markDiscussionAnnounceHadRead(String groupId, boolean hadRead) {
        try {
            setAnnounceRead(discussionDao, groupId, hadRead);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Does the same write as markDiscussionAnnBarHadRead, but on the group table.
     */
    public void markGroupAnnBarHadShow(String groupId) {
        try {
            setAnnBarHadRead(groupDao, groupId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public void markGroupAnnounceHadRead(String groupId, boolean hadRead) {
        try {
            setAnnounceRead(groupDao, groupId, hadRead);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Returns {announcement read, bar shown} for a discussion: index 0 comes from data2 and index
     * 1 from data3. A flag is true when the record exists and the field is anything but "0", null
     * included. So a record created only by AnnBarHadReadTask reads as {false, true}.
     */
    public boolean[] queryDiscussionAnnounceHadRead(String groupId) {
        boolean[] hadReads = new boolean[2];
        try {
            DataRelation relation = queryRelation(discussionDao, groupId);
            hadReads[0] = relation != null && !TextUtils.equals("0", relation.data2);
            hadReads[1] = relation != null && !TextUtils.equals("0", relation.data3);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return hadReads;
    }

    /**
     * Group-table counterpart of queryDiscussionAnnounceHadRead; on an error or a missing record,
     * both entries stay false.
     */
    public boolean[] queryGroupAnnounceHadRead(String groupId) {
        boolean[] hadReads = new boolean[2];
        try {
            DataRelation relation = queryRelation(groupDao, groupId);
            hadReads[0] = relation != null && !TextUtils.equals("0", relation.data2);
            hadReads[1] = relation != null && !TextUtils.equals("0", relation.data3);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return hadReads;
    }

}
