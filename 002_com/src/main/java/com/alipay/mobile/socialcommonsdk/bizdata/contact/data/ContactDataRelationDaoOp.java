/*
 * Keeps small keyed records for one user's contacts and chats in generic DataRelation rows, where
 * mimeType selects the record kind and data1 to data4 hold its fields. The constructor binds four
 * DAOs over that one row class to four tables of the user's encrypted ORMLite database, and looks
 * up the change-notification and local-search services. Writers mostly run an update and insert
 * only if no row changed, or hand a task to callBatchTasks, and many then post a change
 * notification. Readers build ORMLite where clauses and take the first or last match, or stream
 * matches through a wrapped iterable that the helper closes in a finally block. Most methods catch
 * and log their own exceptions and return null, an empty or partial collection, or nothing.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.feed.MediaListInfo;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.api.util.StringUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.PersonalMediaWall;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSessionTip;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ContactDataRelationDaoOp implements DaoOpBase {
    /**
     * Per-user database helper; when it is null, none of the four DAO fields is ever assigned, so
     * each stays null.
     */
    private final ContactEncryptOrmliteHelper dbHelper;
    private final DataSetNotificationService notificationService;
    private LocalSearchService searchService;
    /**
     * DAO over the contact_relation table, which holds group nick rows (mimeType 3), chat
     * background rows (4), profile query time rows (5) and user grade rows (6).
     */
    Dao contactDao;
    /**
     * DAO over the recent_session_tip table; getRecentSessionTips and removeRecentSessionTip work
     * on its mimeType 10 rows.
     */
    Dao recentSessionTipDao;
    /**
     * DAO over chat_relation, used only for the mimeType 7 timer rows of burn-after-read messages.
     */
    private Dao chatDao;
    /**
     * DAO over personal_wall_relation, holding one mimeType 8 row per user with the wall
     * serialized as JSON in data2.
     */
    private Dao personalWallDao;

    public ContactDataRelationDaoOp(String userid) {
        dbHelper = ContactEncryptOrmliteHelper.getInstance(userid);
        if (dbHelper != null)
            contactDao = dbHelper.getDbDao(DataRelation.class, "contact_relation");
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        // Both services are looked up once here and kept for every later call; nothing in this
        // class checks them for null before use.
        notificationService = microApplicationContext.findServiceByInterface(DataSetNotificationService.class.getName());
        searchService = microApplicationContext.findServiceByInterface(LocalSearchService.class.getName());

        if (personalWallDao == null && dbHelper != null) {
            personalWallDao = dbHelper.getDbDao(DataRelation.class, "personal_wall_relation");
        }

        if (chatDao == null && dbHelper != null)
            chatDao = dbHelper.getDbDao(DataRelation.class, "chat_relation");

        if (recentSessionTipDao == null && dbHelper != null)
            recentSessionTipDao = dbHelper.getDbDao(DataRelation.class, "recent_session_tip");

        // Logs the helper's user id, or a fixed marker text when no database helper was obtained.
        SocialLogger.info("cm", "ContactDataRelationDaoOp创建_userid=" + (dbHelper != null ? dbHelper.getUserIdFromDbHelper() : "数据库未打开"));

    }

    @Override
    public boolean checkIsGood() {
        // Checks only the helper and contactDao, not chatDao, personalWallDao or
        // recentSessionTipDao, so methods on those three can still fail after this returns true.
        return dbHelper != null && contactDao != null;
    }

    public void clearChatBg() {
        try {
            // callBatchTasks runs the task with auto-commit turned off, so the task's writes are
            // committed together; the task receives this object.
            contactDao.callBatchTasks(new StaleRelationDeleteTask(this));
            // Reached only if the batch did not throw, so listeners hear about mimeType 4 changes
            // only after a successful write.
            notificationService.notifyChange("contactsdb", "contact_relation", "4", null, 0, null);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public void saveChatBackup(String userid, String chatId, String uri, String mode, String refKey) {
        try {
            // The replacement itself happens inside the task, which gets the user id, chat id,
            // uri, mode and refKey to write.
            contactDao.callBatchTasks(new Type4RelationReplaceTask(this, userid, chatId, uri, mode, refKey));
            notificationService.notifyChange("contactsdb", "contact_relation", "4", null, 0, null);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public DataRelation queryChatBackup(String userid, String chatId) {
        try {
            // Background rows are keyed by data1 = user id and data2 = chat id; when several
            // match, the first one the query returns wins.
            List<DataRelation> datas = contactDao.queryBuilder().where().eq("mimeType",
                "4").and().eq("data1", userid).and().eq("data2", chatId).query();
            if (datas != null && !datas.isEmpty()) {
                return datas.get(0);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return null;
    }

    public DataRelation queryGlobalChatBg() {
        try {
            // Matches any mimeType 4 row whose data2 is "3", regardless of data1.
            List<DataRelation> datas = contactDao.queryBuilder().where().eq("mimeType", "4").and().eq(
                "data2", "3").query();
            if (datas != null && !datas.isEmpty()) {
                return datas.get(0);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return null;
    }

    public DataRelation getProfileQueryTime(String uidSrc, String uidTarget) {
        try {
            // Profile query time rows use data1 as the source user and data2 as the target user.
            List<DataRelation> datas = contactDao.queryBuilder().where().eq("mimeType",
                "5").and().eq("data1", uidSrc).and().eq("data2", uidTarget).query();
            if (datas != null && !datas.isEmpty()) {
                return datas.get(0);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return null;
    }

    public void saveProfileQueryTime(String uidSrc, String uidDst, String clientTime) {
        try {
            // Unlike the other writers here, this one posts no change notification.
            contactDao.callBatchTasks(new Type5RelationReplaceTask(this, uidSrc, uidDst, clientTime));
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public void saveGroupMemberNicks(final List<DataRelation> nicks) {
        // A null or empty list is logged and ignored so that nicks.get(0) below cannot fail.
        if (nicks == null || nicks.isEmpty()) {
            SocialLogger.error("cm", "saveGroupMemberNicks:存群昵称空列表");
            return;
        }
        try {
            contactDao.callBatchTasks(new RelationUpsertTask(this, nicks));
            // The notification names only the first row's group, so a list mixing groups announces
            // just that one.
            String groupid = nicks.get(0).data1;
            notificationService.notifyChange("contactsdb", "contact_relation", "3", groupid, 0, null);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public DataRelation queryGroupNick(String groupid, String userid) {
        try {
            // Group nick rows are keyed by data1 = group id and data2 = user id, with the nickname
            // in data3.
            List<DataRelation> datas = contactDao.queryBuilder().where().eq("mimeType", "3").and().eq(
                "data1", groupid).and().eq("data2", userid).query();
            if (datas != null && !datas.isEmpty()) {
                return datas.get(0);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return null;
    }

    /**
     * Looks up nicknames for paired lists, where groupids[i] goes with userids[i], and returns
     * them keyed "groupId-userId"; userids must be at least as long as groupids.
     */
    public HashMap queryGroupNick(List<String> groupids, List<String> userids) {
        // groupids.size() is read before the empty check, so a null list throws here rather than
        // being logged.
        HashMap<String, String> result = new HashMap<String, String>(groupids.size());
        if (groupids.isEmpty()) {
            SocialLogger.error("cm", "queryGroupNick:要查询的群昵称为空");
            return result;
        }
        CloseableWrappedIterable<DataRelation> iterator = null;
        try {
            PreparedQuery pay_account_query = contactDao.queryBuilder().where().eq("mimeType", "3")
                    .and().in("data1", groupids).and().in("data2", userids).prepare();
            iterator = contactDao.getWrappedIterable(pay_account_query);
            for (DataRelation relation : iterator) {
                result.put(relation.data1 + "-" + relation.data2, relation.data3);
            }
            // Pads missing requested pairs with an empty nickname; for example, asking for (g1,u1)
            // and (g2,u2) and finding only g1-u1 gives size 1, not 2, so "g2-u2" is added with "".
            // The padding runs only when the counts differ.
            if (groupids.size() != result.size()) {
                for (int i = 0; i < groupids.size(); i++) {
                    String key = groupids.get(i) + "-" + userids.get(i);
                    if (!result.containsKey(key)) {
                        result.put(key, "");
                    }
                }
            }
            SocialLogger.info("cm", "queryGroupNick:查昵称" + groupids.size() + "获得" + result.size());
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            // Closing through the helper runs even after a failed query, when the iterator may
            // still be null.
            if (dbHelper != null)
                dbHelper.closeIterable(iterator);
        }
        return result;
    }

    /**
     * Returns the group's nick rows keyed by user id (data2); users without a row are absent, and
     * a later duplicate row replaces an earlier one.
     */
    public HashMap queryGroupNicks(String groupid, List<String> userids) {
        HashMap<String, DataRelation> result = new HashMap<String, DataRelation>();
        CloseableWrappedIterable<DataRelation> iterator = null;
        try {
            PreparedQuery pay_account_query = contactDao.queryBuilder().where().eq("mimeType", "3")
                    .and().eq("data1", groupid).and().in("data2", userids).prepare();
            iterator = contactDao.getWrappedIterable(pay_account_query);

            for (DataRelation relation : iterator) {
                result.put(relation.data2, relation);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null)
                dbHelper.closeIterable(iterator);
        }
        SocialLogger.info("cm", "queryGroupNicks:查询群昵称" + result.size());
        return result;
    }

    /**
     * The group nickname rows with the given row ids (drId), keyed by row id. Ids with no such row
     * are absent from the map.
     */
    public HashMap queryMemberNicks(List drIds) {
        HashMap<Integer, DataRelation> result = new HashMap<Integer, DataRelation>();
        CloseableWrappedIterable<DataRelation> iterator = null;
        try {
            PreparedQuery query = contactDao.queryBuilder().where().eq("mimeType", "3")
                    .and().in("drId", drIds).prepare();
            iterator = contactDao.getWrappedIterable(query);
            for (DataRelation relation : iterator) {
                // drId is the key, matching the list the caller passed in.
                result.put(relation.drId, relation);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null)
                dbHelper.closeIterable(iterator);
        }
        SocialLogger.info("cm", "queryMemberNicks:查询群昵称" + result.size());
        return result;
    }

    public void deleteGroupNick(String groupid, String userid) {

        try {
            DeleteBuilder deleteBuilder = contactDao.deleteBuilder();
            deleteBuilder.where().eq("mimeType", "3").and().eq("data1", groupid).and().eq("data2", userid);
            // The delete runs before the notification, and a failed delete skips the notification.
            deleteBuilder.delete();

            notificationService.notifyChange("contactsdb", "contact_relation", "3", groupid, 0, null);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Deletes the listed users' nick rows in one statement; unlike deleteGroupNick it posts no
     * change notification.
     */
    public HashMap deleteGroupNicks(String groupid, List<String> userids) {

        HashMap<String, DataRelation> result = new HashMap<String, DataRelation>();
        CloseableWrappedIterable<DataRelation> iterator = null;
        try {
            DeleteBuilder deleteBuilder = contactDao.deleteBuilder();
            deleteBuilder.where().eq("mimeType", "3").and().eq("data1", groupid).and().in("data2", userids);
            // The logged and returned count comes from the map created above, not from the number
            // of rows deleted.
            deleteBuilder.delete();

        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null)
                dbHelper.closeIterable(iterator);
        }
        SocialLogger.info("cm", "deleteGroupNicks:批量删群昵称" + result.size());
        return result;
    }

    public String queryUserGrade(String userid) {
        DataRelation dataRelation = null;
        try {
            // User grade rows hold the user id in data1 and the grade in data2; the first match is
            // used.
            List<DataRelation> datas = contactDao.queryBuilder().where().eq("mimeType",
                "6").and().eq("data1", userid).query();
            if (datas != null && !datas.isEmpty()) {
                dataRelation = datas.get(0);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }

        return dataRelation != null ? dataRelation.data2 : null;
    }

    public void saveUserGrade(String userid, String userGrade) {
        try {
            // Update first and insert only when no row was changed, which keeps one grade row per
            // user when calls do not race.
            UpdateBuilder updateBuilder = contactDao.updateBuilder();
            updateBuilder.where().eq("mimeType", "6").and().eq("data1", userid);
            updateBuilder.updateColumnValue("data2", userGrade);
            int numRows = updateBuilder.update();
            // insert
            if (numRows == 0) {
                DataRelation dataRelation = new DataRelation();
                dataRelation.mimeType = "6";
                dataRelation.data1 = userid;
                dataRelation.data2 = userGrade;
                contactDao.create(dataRelation);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * 附属于最近聊天，按 sessionId 分组返回未过期的提示
     *
     * @return
     */
    public Map getRecentSessionTips() {
        Map result = new HashMap();
        try {
            // Sorts by session id ascending, then by data3 descending, and keeps rows whose data4
            // expiry in epoch millis, sent as text, is at least the current time.
            List<DataRelation> datas = recentSessionTipDao.queryBuilder().orderBy("data1", true).orderBy("data3",
                false).where().eq("mimeType", "10").and().ge("data4", "" + System.currentTimeMillis()).query();
            for (DataRelation relation : datas) {
                RecentSessionTip tip = new RecentSessionTip();
                tip.id = relation.drId;
                tip.sessionId = relation.data1;
                tip.icon = relation.data2;
                // Non-numeric priority or expire text is skipped, leaving the tip's default value
                // for that field.
                if (StringUtil.isNumeric(relation.data3)) {
                    tip.priority = Integer.parseInt(relation.data3);
                }
                if (StringUtil.isNumeric(relation.data4)) {
                    tip.expire = Long.parseLong(relation.data4);
                }

                // Groups tips by session id; each session's list keeps the query order above.
                List list = (List) result.get(tip.sessionId);
                if (list == null) {
                    list = new LinkedList();
                    result.put(tip.sessionId, list);
                }
                list.add(tip);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return result;

    }

    public void addRecentSessionTips(final List<DataRelation> datas) {
        try {
            // Rows are inserted by a batch task run on contactDao, while reads and deletes of
            // these tips use recentSessionTipDao.
            contactDao.callBatchTasks(new RelationInsertTask(this, datas));
            notificationService.notifyChange("contactsdb", "recent_session_tip", null, null, 1, null);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public void removeRecentSessionTip(String sessionId) {
        try {

            DeleteBuilder<DataRelation, Integer> builder = recentSessionTipDao.deleteBuilder();
            // ORMLite combines these clauses left to right, so the delete matches mimeType 10 rows
            // that either belong to the session or have already expired.
            builder.where().
                eq("data1", sessionId).or().le("data4", "" + System.currentTimeMillis()).and().
                eq("mimeType", "10");

            int removedRows = builder.delete();
            // Listeners are notified only when at least one row was actually removed.
            if (removedRows > 0) {
                notificationService.notifyChange("contactsdb", "recent_session_tip", null, null, 1, null);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Searches the group nick index for key and appends matches to the caller's groupids and
     * distances lists, skipping currenGroupid; the lists are outputs.
     */
    public void doSearchGroupNick(String target, String key, List groupids, List distances, String currenGroupid) {
        SocialLogger.info("cm", "doSearchGroupNick:搜索" + key);
        // searchService and dbHelper are used without null checks, and this method has no try
        // block, so a missing service or helper throws to the caller.
        List<IndexResult> originResults = searchService.doSearch(dbHelper.INDEX_NAME_GROUPNICK, key, 0, 8000);
        SocialQueryListener adapter = dbHelper.getSearchListener();

        if (originResults != null && !originResults.isEmpty()) {
            // Only the first index result is read, and only if it comes from the contact_relation
            // table.
            IndexResult indexResult = originResults.get(0);
            if ("contact_relation".equals(indexResult.getTableName())) {
                List intIds = adapter.convertRowIdsToIntIdList(indexResult.getRowId());
                List weights = indexResult.getWeightList();
                queryGroupMemberId(target, intIds, weights, groupids, distances, currenGroupid);
            }
        }
        // The logged count is the whole size of groupids, including any entries the caller added
        // before.
        SocialLogger.info("cm", "doSearchGroupNick:搜索" + key + " 命中" + groupids.size());
    }

    /**
     * distances holds one weight per entry of intIds at the same index, and matches are appended
     * to groupids and distancesResult in pairs.
     */
    public void queryGroupMemberId(String target, List intIds, List distances, List groupids, List distancesResult, String currenGroupid) {

        CloseableWrappedIterable<DataRelation> iterator = null;
        try {
            PreparedQuery pay_account_query = contactDao.queryBuilder().where().eq("mimeType", "3").and().eq(
                "data1", target).and().in("drId", intIds).prepare();
            iterator = contactDao.getWrappedIterable(pay_account_query);
            // Rows are mapped by drId so the loop below can walk intIds in search-result order
            // instead of database order.
            HashMap<Integer, DataRelation> dataRelationHashMap = new HashMap<Integer, DataRelation>(intIds.size());
            for (DataRelation relation : iterator) {
                dataRelationHashMap.put(relation.drId, relation);
            }
            int size = intIds.size();
            DataRelation relation = null;

            for (int i = 0; i < size; i++) {
                relation = dataRelationHashMap.get(intIds.get(i));
                // A row id is skipped when no mimeType 3 row with data1 = target has that id, or
                // when its data2 equals currenGroupid; for example, ids [7,9] with only 9 found
                // append just row 9's data2 and distances[1].
                if (relation != null && !TextUtils.equals(currenGroupid, relation.data2)) { //把没命中的或者自己的忽略掉
                    groupids.add(relation.data2);
                    distancesResult.add(distances.get(i));
                }
            }
        } catch (Exception ex) {
            SocialLogger.error("cm", ex);
        } finally {
            if (dbHelper != null)
                dbHelper.closeIterable(iterator);
        }
    }

    /**
     * Sets data4 to readTime on the mimeType 7 row matching msgId in data1, target in data2 and
     * randomId in data3, inserting such a row when the update changes none.
     */
    public void markReadForFireModeMsg(String msgId, String target, String randomId, long readTime) {
        try {
            SocialLogger.info("cm", "markReadForFireModeMsg:标记阅后即焚消息开始计时 start");
            UpdateBuilder updateBuilder = chatDao.updateBuilder();
            updateBuilder.where().eq("mimeType", "7").and().eq("data1", msgId).and().eq("data2", target).and().eq("data3", randomId);
            updateBuilder.updateColumnValue("data4", String.valueOf(readTime));
            int numRows = updateBuilder.update();
            // insert
            if (numRows == 0) {
                DataRelation dataRelation = new DataRelation();
                dataRelation.mimeType = "7";
                dataRelation.data1 = msgId;
                dataRelation.data2 = target;
                dataRelation.data3 = randomId;
                dataRelation.data4 = String.valueOf(readTime);
                chatDao.create(dataRelation);
            }
            // The logged value after "msgId:" is target.
            SocialLogger.info("cm", "markReadForFireModeMsg:标记阅后即焚消息开始计时end msgId:" + target);

        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * For each mimeType 7 row, deletes the message named by data2 from the ChatMsgDaoOp cached for
     * data3 and refreshes that entry's recent session, then deletes all mimeType 7 rows.
     */
    public void deleteAllUnburnedMsg() {

        CloseableWrappedIterable<DataRelation> iterator = null;
        try {

            PreparedQuery pay_account_query = chatDao.queryBuilder().where().eq("mimeType", "7").prepare();
            iterator = chatDao.getWrappedIterable(pay_account_query);
            String msgId = null;
            String cardId = null;

            for (DataRelation relation : iterator) {
                msgId = relation.data2;
                cardId = relation.data3;
                // Cached per card id, so each row is deleted through the message store for its own
                // chat.
                ChatMsgDaoOp chatMsgDaoOp = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, cardId);
                chatMsgDaoOp.deleteMessagesById(msgId);
                RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
                recentSessionDaoOp.updateRecentForSendOrDelete(cardId, "1", null);
            }

            // Runs only if every row was processed; an exception in the loop leaves all timer rows
            // in place.
            DeleteBuilder deleteBuilder = chatDao.deleteBuilder();
            deleteBuilder.where().eq("mimeType", "7");
            deleteBuilder.delete();

        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null)
                dbHelper.closeIterable(iterator);
        }
    }

    public void deleteFireModeMsg(String msgId, String cardId) {
        try {
            SocialLogger.info("cm", "deleteFireModeMsg:删除阅后即焚计时记录start");

            DeleteBuilder deleteBuilder = chatDao.deleteBuilder();
            // Matches on data2 and data3, the same columns the other readers treat as message id
            // and card id.
            deleteBuilder.where().eq("mimeType", "7").and().eq("data2", msgId).and().eq("data3", cardId);
            deleteBuilder.delete();
            SocialLogger.info("cm", "deleteFireModeMsg:删除阅后即焚计时记录end msgId=" + msgId);

        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Returns, for one card id, each timer row's data2 mapped to its data4 parsed as a long.
     */
    public HashMap getUnburnedMsgForCurrentChat(String cardId) {

        SocialLogger.info("cm", "getUnburnedMsgForCurrentChat:查询当前会话仍未焚毁的消息id： start");
        HashMap<String, Long> unburnedMsgIds = new HashMap<String, Long>();
        CloseableWrappedIterable<DataRelation> iterator = null;
        try {
            PreparedQuery pay_account_query = chatDao.queryBuilder().where().eq("mimeType", "7").and().
                eq("data3", cardId).prepare();
            iterator = chatDao.getWrappedIterable(pay_account_query);

            for (DataRelation relation : iterator) {
                // Only SQLException is caught, so a non-numeric data4 throws NumberFormatException
                // to the caller; the finally block still closes the iterator.
                unburnedMsgIds.put(relation.data2, Long.parseLong(relation.data4));
            }
        } catch (SQLException e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null)
                dbHelper.closeIterable(iterator);
        }
        SocialLogger.info("cm", "getUnburnedMsgForCurrentChat:查询当前会话仍未焚毁的消息id:" + unburnedMsgIds.size());
        return unburnedMsgIds;
    }

    public PersonalMediaWall queryPersonalMediaWall(String userId) {
        try {
            List<DataRelation> dataList = null;
            dataList = personalWallDao.queryBuilder().where().eq("mimeType", "8").and().eq("data1", userId).query();
            DataRelation dataRelation = null;
            if (dataList != null && !dataList.isEmpty()) {
                // When several rows exist for the user, the last one returned is used.
                dataRelation = dataList.get(dataList.size() - 1);
            }
            if (null == dataRelation) {
                return null;
            } else {
                if (dataRelation.data2 == null) {
                    return null;
                }
                // fastjson maps data2's JSON back into a PersonalMediaWall; malformed JSON is
                // caught and logged below and yields null.
                return JSONObject.parseObject(dataRelation.data2, PersonalMediaWall.class);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return null;
    }

    public void savePersonalMediaWall(String userId, PersonalMediaWall wall) {
        // Always notifies listeners after saving.
        this.savePersonalMediaWall(userId, wall, true);
    }

    public void savePersonalMediaWall(String userId, PersonalMediaWall wall, boolean isNeedNotify) {

        try {
            String mediaWallJson = JSONObject.toJSONString(wall);
            UpdateBuilder updateBuilder = personalWallDao.updateBuilder();
            updateBuilder.where().eq("mimeType", "8").and().eq("data1", userId);
            updateBuilder.updateColumnValue("data2", mediaWallJson);
            // Update first and insert only when no row changed, so repeated saves overwrite the
            // same row's JSON.
            int numRows = updateBuilder.update();
            // insert
            if (numRows == 0) {
                DataRelation dataRelation = new DataRelation();
                dataRelation.mimeType = "8";
                dataRelation.data1 = userId;
                dataRelation.data2 = mediaWallJson;
                personalWallDao.create(dataRelation);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }

        // This is outside the try, so listeners are notified even when the save threw.
        if (isNeedNotify) {
            notificationService.notifyChange("contactsdb", "contact_relation", "8", null, 0, null);
        }

    }

    /**
     * Reads the stored wall and returns its first media entry as the cover, or null when there is
     * no wall or its list is missing or empty.
     */
    public MediaListInfo getMediaWallCover(String userId) {
        PersonalMediaWall wall = queryPersonalMediaWall(userId);
        if (null == wall || null == wall.infoList || wall.infoList.isEmpty()) {
            return null;
        }

        return (MediaListInfo) wall.infoList.get(0);

    }

}
