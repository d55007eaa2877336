package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.SocialBaseInfo;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSessionColumn;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 最近会话表(recent_session)的操作. A row is keyed by its session id ("_id", itemType and itemId
 * joined by composeId); the other columns are the RecentSession fields named in
 * RecentSessionColumn. Every write tells content://contactsdb/recent_session.
 */
public class RecentSessionDaoOp implements DaoOpBase {
    private static final String TABLE = ContactEncryptOrmliteHelper.RECENT_SESSION_TABLE;
    private static final String ORDER = " ORDER BY top DESC, topTime DESC, lastCreateTime DESC";

    private final ContactEncryptOrmliteHelper dbHelper;
    Dao<RecentSession, String> sessionDao;
    private final DataSetNotificationService notificationService;
    /** Set by each list load: whether a single or group chat is among the sessions. */
    public boolean mHasRecentChatSession;
    /** Cleared by a list load, set by every write; an unforced load of an unchanged table gives null. */
    private volatile boolean changed = true;

    public RecentSessionDaoOp(String userId) {
        dbHelper = ContactEncryptOrmliteHelper.getInstance(userId);
        if (dbHelper != null) {
            sessionDao = dbHelper.getDbDao(RecentSession.class, TABLE);
        }
        notificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(DataSetNotificationService.class.getName());
        SocialLogger.info("cm", "RecentSessionDaoOp");
    }

    @Override
    public boolean checkIsGood() {
        return dbHelper != null && sessionDao != null;
    }

    public SocialQueryListener getSearchListener() {
        if (this.dbHelper != null) {
            return this.dbHelper.getSearchListener();
        }
        return null;
    }

    private void notifyChange() {
        changed = true;
        if (notificationService != null) {
            notificationService.notifyChange("contactsdb", TABLE, null, null, 0, null);
        }
    }

    public RecentSession getRecentSessionBySessionId(String sessionId) {
        try {
            return sessionDao.queryForId(sessionId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return null;
        }
    }

    public List<RecentSession> queryRecentSessionByType(String itemType) {
        try {
            return sessionDao.queryForEq(RecentSessionColumn.sItemType, RecentSession.getItemType(itemType));
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return new ArrayList<RecentSession>();
        }
    }

    public void deleteRecentSession(String sessionId) {
        try {
            sessionDao.deleteById(sessionId);
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public void deleteRecentSessions(List<String> sessionIds) {
        try {
            sessionDao.deleteIds(sessionIds);
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /** Clears the unread count, the @ text and the voice mark of one session. */
    public void markSessionRead(String sessionId) {
        try {
            UpdateBuilder<RecentSession, String> update = sessionDao.updateBuilder();
            update.updateColumnValue(RecentSessionColumn.sUnread, 0);
            update.updateColumnValue(RecentSessionColumn.sAtMe, "");
            update.updateColumnValue(RecentSessionColumn.sVoiceNotReadState, false);
            update.where().eq(RecentSessionColumn.sId, sessionId);
            update.update();
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /** An unread count of 1 shows the session with a red dot again. */
    public void markSessionUnread(String sessionId) {
        try {
            UpdateBuilder<RecentSession, String> update = sessionDao.updateBuilder();
            update.updateColumnValue(RecentSessionColumn.sUnread, 1);
            update.where().eq(RecentSessionColumn.sId, sessionId);
            update.update();
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public void markExternalSessionRead(String sessionId) {
        markSessionRead(sessionId);
    }

    /** Marks every session of itemType read; -1 marks the strangers' sessions read. */
    public void markCertainSessionRead(int itemType) {
        try {
            UpdateBuilder<RecentSession, String> update = sessionDao.updateBuilder();
            update.updateColumnValue(RecentSessionColumn.sUnread, 0);
            update.updateColumnValue(RecentSessionColumn.sAtMe, "");
            if (itemType == -1) {
                update.where().eq(RecentSessionColumn.sIsStranger, true);
            } else {
                update.where().eq(RecentSessionColumn.sItemType, itemType);
            }
            update.update();
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Sets one operation column of a session ("top", "notDisturb" ...); pinning stamps topTime, and
     * clearTopTime resets it. A session not stored yet is created for itemType and itemId.
     */
    public void operateRecentSession(String sessionId, String itemType, String itemId, String column, Object value,
                                     boolean clearTopTime) {
        try {
            RecentSession session = sessionDao.queryForId(sessionId);
            if (session == null) {
                session = new RecentSession();
                session.sessionId = sessionId;
                session.itemType = RecentSession.getItemType(itemType);
                session.itemId = itemId;
                session.lastCreateTime = System.currentTimeMillis();
                sessionDao.create(session);
            }
            UpdateBuilder<RecentSession, String> update = sessionDao.updateBuilder();
            update.updateColumnValue(column, value);
            if (RecentSessionColumn.sTop.equals(column)) {
                update.updateColumnValue(RecentSessionColumn.sTopTime, clearTopTime ? 0L : System.currentTimeMillis());
            }
            update.where().eq(RecentSessionColumn.sId, sessionId);
            update.update();
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /** A group counts as joined unless its session says the user has quit it. */
    public boolean checkIsInGroupNow(String groupId) {
        RecentSession session = getRecentSessionBySessionId(
                BaseHelperUtil.composeId(String.valueOf(RecentSession.sItemType_Group), groupId));
        return session == null || !session.isCurrentUserQuit;
    }

    /**
     * Stores sessions built from new messages: a stored session adds the new unread count to its
     * own and keeps what the user set on it (top, do-not-disturb, draft); a new one is created.
     */
    public void updateRecentSessionsFromMsg(List<RecentSession> sessions) {
        try {
            List<RecentSession> updates = new ArrayList<RecentSession>();
            List<RecentSession> creates = new ArrayList<RecentSession>();
            for (RecentSession session : sessions) {
                RecentSession old = sessionDao.queryForId(session.sessionId);
                if (old == null) {
                    creates.add(session);
                    continue;
                }
                keepUserSettings(session, old);
                session.isCurrentUserQuit = old.isCurrentUserQuit;
                updates.add(session);
            }
            if (!updates.isEmpty()) {
                sessionDao.callBatchTasks(new UpdateSessionsTask(this, updates));
            }
            if (!creates.isEmpty()) {
                sessionDao.callBatchTasks(new CreateSessionsTask(this, creates));
            }
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Refreshes the last-message columns of a chat's session after a send or a delete: from msg,
     * or, when msg is null, from the chat's newest stored message. userType "2" is a group chat.
     */
    public void updateRecentForSendOrDelete(String userId, String userType, ChatMsgObj msg) {
        try {
            String sessionId = BaseHelperUtil.composeId(String.valueOf(RecentSession.getItemType(userType)), userId);
            RecentSession session = sessionDao.queryForId(sessionId);
            if (session == null) {
                return;
            }
            ChatMsgObj last = msg;
            if (last == null) {
                if ("2".equals(userType)) {
                    last = UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, userId).queryLastRecentMessage();
                } else {
                    last = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, userId).queryLastRecentMessage();
                }
            } else if (last.localId < session.lastLocalId && !TextUtils.equals(last.clientMsgId, session.lastCMsgId)) {
                // An older message does not change what the session shows.
                return;
            }
            showLastMessage(session, last);
            sessionDao.update(session);
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /** Moves an old friends'-moments entry (itemType 68) to its fixed id "68_100". */
    public void updateOldTimeLineEntryIfExist() {
        try {
            List<RecentSession> moments = sessionDao.queryForEq(RecentSessionColumn.sItemType, RecentSession.sItemType_timeline);
            RecentSession newest = null;
            for (RecentSession moment : moments) {
                if ("68_100".equals(moment.sessionId)) {
                    return;
                }
                if (newest == null || moment.lastCreateTime > newest.lastCreateTime) {
                    newest = moment;
                }
            }
            if (newest != null) {
                sessionDao.callBatchTasks(new ResetMomentSessionTask(this, newest));
                notifyChange();
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Stores one session that another bundle hands over (updateRecentListExternal): 1 when
     * created, 2 when an existing one was updated, 0 on failure. The unread count is kept doubled,
     * as the bundles read back from the table halve it.
     */
    public int saveSessionMessage(Bundle bundle) {
        try {
            String itemType = bundle.getString("itemType");
            String itemId = bundle.getString("itemId");
            RecentSession session = new RecentSession();
            session.itemType = RecentSession.getItemType(itemType);
            session.itemId = itemId;
            session.sessionId = BaseHelperUtil.composeId(String.valueOf(session.itemType), itemId);
            session.displayName = bundle.getString("displayName");
            session.lastBizMemo = bundle.getString("bizMemo");
            session.icon = bundle.getString("icon");
            session.lastCreateTime = bundle.getLong("createTime");
            session.unread = bundle.getInt("unread") * 2;
            session.uri = bundle.getString("uri");
            session.redPointStyle = bundle.getString("redPointStyle");
            session.notDisturb = bundle.getBoolean("notDisturb");
            session.top = bundle.getBoolean("top");
            session.operationLocalId = bundle.getLong("lastOperateTime");
            session.groupCount = bundle.getInt("markAction");
            session.bizRemind = bundle.getString("bizRemind");
            RecentSession old = sessionDao.queryForId(session.sessionId);
            if (old == null) {
                sessionDao.create(session);
                return 1;
            }
            session.topTime = old.topTime;
            session.draft = old.draft;
            session.draftTime = old.draftTime;
            sessionDao.update(session);
            return 2;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return 0;
        }
    }

    public void updateRecentSessionsFromExternal(List<Bundle> bundles) {
        try {
            if (Boolean.TRUE.equals(sessionDao.callBatchTasks(new SessionExistsCheckTask(this, bundles)))) {
                notifyChange();
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /** Removes the sessions named by bundles of itemType and itemId. */
    public void removeRecentSessionsFromExternal(List<Bundle> bundles) {
        List<String> sessionIds = new ArrayList<String>();
        for (Bundle bundle : bundles) {
            sessionIds.add(BaseHelperUtil.composeId(
                    String.valueOf(RecentSession.getItemType(bundle.getString("itemType"))), bundle.getString("itemId")));
        }
        if (!sessionIds.isEmpty()) {
            deleteRecentSessions(sessionIds);
        }
    }

    /** Total unread of the sessions that notify, leaving out the item types of filterTypes. */
    public int queryTotalUnread(List filterTypes) {
        Cursor cursor = null;
        try {
            List<String> args = new ArrayList<String>();
            String sql = "SELECT SUM(unread) FROM " + TABLE + " WHERE notDisturb = 0"
                    + notIn(RecentSessionColumn.sItemType, filterTypes, args);
            cursor = dbHelper.getReadableDatabase().rawQuery(sql, args.toArray(new String[args.size()]));
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The friend tab's two cursors: [0] the list, without the types of excludeTypes and without
     * strangers; [1] the header, the types of excludeTypes that baseExcludeTypes does not hold.
     * Null when force is false and nothing was written since the last load. needSpecial reads
     * every column, not only those of RecentSessionColumn.
     */
    public Cursor[] loadRecentListCursor(boolean force, boolean needSpecial, List baseExcludeTypes, List excludeTypes) {
        if (!force && !changed) {
            return null;
        }
        return loadCursors(needSpecial ? "*" : listColumns(), baseExcludeTypes, excludeTypes);
    }

    public Cursor[] loadRecentListCursorSimple(List baseExcludeTypes, List excludeTypes) {
        return loadCursors(listColumns(), baseExcludeTypes, excludeTypes);
    }

    private Cursor[] loadCursors(String columns, List baseExcludeTypes, List excludeTypes) {
        changed = false;
        List<String> listArgs = new ArrayList<String>();
        Cursor list = query("SELECT " + columns + " FROM " + TABLE + " WHERE isStranger = 0"
                + notIn(RecentSessionColumn.sItemType, excludeTypes, listArgs) + ORDER, listArgs);
        List<String> headerArgs = new ArrayList<String>();
        String headerTypes = in(RecentSessionColumn.sItemType, excludeTypes, headerArgs);
        Cursor header = query("SELECT " + columns + " FROM " + TABLE + " WHERE " + headerTypes
                + notIn(RecentSessionColumn.sItemType, baseExcludeTypes, headerArgs) + ORDER, headerArgs);
        mHasRecentChatSession = false;
        if (list != null) {
            int typeIndex = list.getColumnIndex(RecentSessionColumn.sItemType);
            while (list.moveToNext() && !mHasRecentChatSession) {
                int type = list.getInt(typeIndex);
                mHasRecentChatSession = type == RecentSession.sItemType_Personal || type == RecentSession.sItemType_Group;
            }
            list.moveToPosition(-1);
        }
        return new Cursor[]{list, header};
    }

    public Cursor loadRecentStrangerCursor() {
        return query("SELECT * FROM " + TABLE + " WHERE isStranger = 1 ORDER BY lastCreateTime DESC", new ArrayList<String>());
    }

    public Cursor loadRecentFriendsCursor() {
        return loadRecentFriendsCursor(false);
    }

    /** Single chats with friends, newest first; withMe keeps the chat with oneself. */
    public Cursor loadRecentFriendsCursor(boolean withMe) {
        return loadChatCursor("itemType = 1", withMe);
    }

    public Cursor loadRecentFriendAndGroupCursor() {
        return loadRecentFriendAndGroupCursor(false);
    }

    public Cursor loadRecentFriendAndGroupCursor(boolean withMe) {
        return loadChatCursor("itemType IN (1, 2)", withMe);
    }

    private Cursor loadChatCursor(String types, boolean withMe) {
        List<String> args = new ArrayList<String>();
        String sql = "SELECT * FROM " + TABLE + " WHERE " + types + " AND isStranger = 0 AND isCurrentUserQuit = 0";
        if (!withMe) {
            sql += " AND itemId <> ?";
            args.add(String.valueOf(BaseHelperUtil.obtainUserId()));
        }
        return query(sql + " ORDER BY lastCreateTime DESC", args);
    }

    /** Adds the friends of the newest single chats to result, at most maxNum. */
    public void loadRecentFriendsByCount(List<ContactAccount> result, int maxNum) {
        Cursor cursor = loadRecentFriendsCursor(false);
        if (cursor == null) {
            return;
        }
        try {
            AliAccountDaoOp accountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            int idIndex = cursor.getColumnIndex(RecentSessionColumn.sItemId);
            while (result.size() < maxNum && cursor.moveToNext()) {
                ContactAccount account = accountDao.getAccountById(cursor.getString(idIndex));
                if (account != null) {
                    result.add(account);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /** The groups of the recent group chats the user is still in, newest first. */
    public void loadRecentGroups(List<GroupInfo> groups) {
        Cursor cursor = query("SELECT itemId FROM " + TABLE + " WHERE itemType = 2 AND isCurrentUserQuit = 0 ORDER BY lastCreateTime DESC",
                new ArrayList<String>());
        if (cursor == null) {
            return;
        }
        try {
            GroupInfoDaoOp groupDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
            while (cursor.moveToNext()) {
                GroupInfo group = groupDao.queryGroupById(cursor.getString(0));
                if (group != null && !group.isCurrentUserQuit) {
                    groups.add(group);
                }
            }
        } finally {
            cursor.close();
        }
    }

    public void loadRecentGroupIds(HashSet<String> groupIds) {
        List<String> ids = new ArrayList<String>();
        loadFriendAndGroupSessions(new ArrayList<String>(), ids);
        groupIds.addAll(ids);
    }

    /** The ids of the single chats' friends and of the group chats' groups. */
    public void loadFriendAndGroupSessions(List<String> friendIds, List<String> groupIds) {
        Cursor cursor = query("SELECT itemType, itemId FROM " + TABLE + " WHERE itemType IN (1, 2)", new ArrayList<String>());
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                (cursor.getInt(0) == RecentSession.sItemType_Group ? groupIds : friendIds).add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }

    /** Name and icon of the single and group chats whose itemId is in ids, keyed by itemId. */
    public HashMap<String, SocialBaseInfo> queryBaseInfobyIds(List<String> ids) {
        HashMap<String, SocialBaseInfo> result = new HashMap<String, SocialBaseInfo>();
        if (ids == null || ids.isEmpty()) {
            return result;
        }
        List<String> args = new ArrayList<String>();
        Cursor cursor = query("SELECT itemId, displayName, icon FROM " + TABLE + " WHERE itemType IN (1, 2) AND "
                + in(RecentSessionColumn.sItemId, ids, args), args);
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                SocialBaseInfo info = new SocialBaseInfo();
                info.displayName = cursor.getString(1);
                info.icon = cursor.getString(2);
                result.put(cursor.getString(0), info);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Carries what the stored session old holds into session, built from new messages: its
     * unread count is added, what the user set (top, do-not-disturb, draft) is kept, and an empty
     * name, icon or @ text (while unread) is taken from old.
     */
    static void keepUserSettings(RecentSession session, RecentSession old) {
        session.unread += old.unread;
        session.top = old.top;
        session.topTime = old.topTime;
        session.notDisturb = old.notDisturb;
        session.draft = old.draft;
        session.draftTime = old.draftTime;
        if (TextUtils.isEmpty(session.displayName)) {
            session.displayName = old.displayName;
        }
        if (TextUtils.isEmpty(session.icon)) {
            session.icon = old.icon;
        }
        if (TextUtils.isEmpty(session.atMe) && session.unread > 0) {
            session.atMe = old.atMe;
        }
    }

    /**
     * Sets the last-message columns of session from last; a null last clears them, with the
     * unread count and the @ text.
     */
    static void showLastMessage(RecentSession session, ChatMsgObj last) {
        if (last == null) {
            session.lastBizMemo = "";
            session.lastBizType = null;
            session.lastBizIcon = null;
            session.lastCMsgId = null;
            session.sendingState = 0;
            session.unread = 0;
            session.atMe = "";
        } else {
            session.lastCreateTime = last.createTime;
            session.lastSide = last.side;
            session.lastBizType = last.bizType;
            session.lastBizMemo = last.bizMemo;
            session.lastBizIcon = last.bizIcon;
            session.lastLocalId = last.localId;
            session.lastCMsgId = last.clientMsgId;
            session.sendingState = last.sendingState;
            if (last instanceof GroupChatMsgObj) {
                session.lastSenderId = ((GroupChatMsgObj) last).senderId;
            }
        }
    }

    private Cursor query(String sql, List<String> args) {
        try {
            return dbHelper.getReadableDatabase().rawQuery(sql, args.toArray(new String[args.size()]));
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return null;
        }
    }

    private static String listColumns() {
        return TextUtils.join(", ", new String[]{RecentSessionColumn.sId, RecentSessionColumn.sUri,
                RecentSessionColumn.sItemType, RecentSessionColumn.sDisplayName, RecentSessionColumn.sItemId,
                RecentSessionColumn.sIcon, RecentSessionColumn.sSendingState, RecentSessionColumn.sLastBizMemo,
                RecentSessionColumn.sLastCreateTime, RecentSessionColumn.sLastSide, RecentSessionColumn.sLastSenderName,
                RecentSessionColumn.sLastSenderId, RecentSessionColumn.sNotDisturb, RecentSessionColumn.sUnread,
                RecentSessionColumn.sAtMe, RecentSessionColumn.sDraft, RecentSessionColumn.sIsStranger,
                RecentSessionColumn.sIsInBlack, RecentSessionColumn.sIsCurrentUserQuit, RecentSessionColumn.sMemoParseType,
                RecentSessionColumn.sGroupCount, RecentSessionColumn.sTop, RecentSessionColumn.sTopTime,
                RecentSessionColumn.sOperationLocalId, RecentSessionColumn.sBizRemind, RecentSessionColumn.sRedPointStyle,
                RecentSessionColumn.sVoiceNotReadState});
    }

    /** "column IN (?, ...)" for values, adding them to args; a clause that holds no row when empty. */
    private static String in(String column, List values, List<String> args) {
        if (values == null || values.isEmpty()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < values.size(); i++) {
            sb.append(i == 0 ? "?" : ", ?");
            args.add(String.valueOf(values.get(i)));
        }
        return sb.append(')').toString();
    }

    /** " AND column NOT IN (?, ...)" for values, adding them to args; empty when there are none. */
    private static String notIn(String column, List values, List<String> args) {
        if (values == null || values.isEmpty()) {
            return "";
        }
        return " AND NOT " + in(column, values, args);
    }
}
