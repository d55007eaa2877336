package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.database.Cursor;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.DiscussionContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSessionColumn;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 讨论组与私信会话表(discussion_recent_session): the sessions inside the discussion box (itemType
 * 30) and the private-message box (7), with the columns of the recent session table. Every write
 * tells content://discussioncontactdb/discussion_recent_session_update.
 */
public class DiscussionRecentSessionDaoOp implements DaoOpBase {
    private static final String TABLE = DiscussionContactEncryptOrmliteHelper.DISCUSSION_RECENT_SESSION_TABLE;

    private final DiscussionContactEncryptOrmliteHelper dbHelper;
    Dao<RecentSession, String> sessionDao;
    private final DataSetNotificationService notificationService;

    public DiscussionRecentSessionDaoOp(String userId) {
        dbHelper = DiscussionContactEncryptOrmliteHelper.getInstance(userId);
        if (dbHelper != null) {
            sessionDao = dbHelper.getDbDao(RecentSession.class, TABLE);
        }
        notificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(DataSetNotificationService.class.getName());
        SocialLogger.info("cm", "DiscussionRecentSessionDaoOp");
    }

    @Override
    public boolean checkIsGood() {
        return dbHelper != null && sessionDao != null;
    }

    private void notifyChange() {
        if (notificationService != null) {
            notificationService.notifyChange("discussioncontactdb", "discussion_recent_session_update", null, null, 0, null);
        }
    }

    /**
     * Run after discussion accounts, infos or sessions changed: tells the list pages to load their
     * recent cursors again.
     */
    public void updateRecentListCursor() {
        notifyChange();
    }

    /** Sessions of itemType, newest first; 0 gives every session. */
    public Cursor loadRecentCursor(int itemType) {
        String sql = "SELECT * FROM " + TABLE;
        String[] args = new String[0];
        if (itemType != 0) {
            sql += " WHERE itemType = ?";
            args = new String[]{String.valueOf(itemType)};
        }
        try {
            return dbHelper.getReadableDatabase().rawQuery(sql + " ORDER BY top DESC, lastCreateTime DESC", args);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return null;
        }
    }

    public Cursor loadRecentDiscussionCursor() {
        return loadRecentCursor(RecentSession.sItemType_Discussion_Inner);
    }

    public Cursor loadRecentPrivateCursor() {
        return loadRecentCursor(RecentSession.sItemType_private_inner);
    }

    public void deleteRecentSession(String sessionId) {
        try {
            sessionDao.deleteById(sessionId);
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /** Deletes every session of itemType; 0 deletes them all. */
    public void deleteAllRecentSession(int itemType) {
        try {
            DeleteBuilder<RecentSession, String> delete = sessionDao.deleteBuilder();
            if (itemType != 0) {
                delete.where().eq(RecentSessionColumn.sItemType, itemType);
            }
            delete.delete();
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /** Clears the unread count and the @ text of every session of itemType; 0 marks them all. */
    public void markAllSessionRead(int itemType) {
        CloseableWrappedIterable<RecentSession> sessions = null;
        try {
            if (itemType == 0) {
                sessions = sessionDao.getWrappedIterable();
            } else {
                sessions = sessionDao.getWrappedIterable(sessionDao.queryBuilder().where()
                        .eq(RecentSessionColumn.sItemType, itemType).prepare());
            }
            sessionDao.callBatchTasks(new SessionResetTask(this, sessions));
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (sessions != null) {
                dbHelper.closeIterable(sessions);
            }
        }
    }

    public void markAllPrivateMsgSessionRead() {
        markAllSessionRead(RecentSession.sItemType_private_inner);
    }

    /**
     * Stores sessions built from messages. A stored session adds the new unread count to its own
     * and keeps what the user set on it; with fromHistory, messages older than what a session
     * shows leave it as it is.
     */
    public void updateRecentSessionsFromMsg(List<RecentSession> sessions, boolean fromHistory) {
        try {
            List<RecentSession> updates = new ArrayList<RecentSession>();
            List<RecentSession> creates = new ArrayList<RecentSession>();
            for (RecentSession session : sessions) {
                RecentSession old = sessionDao.queryForId(session.sessionId);
                if (old == null) {
                    creates.add(session);
                    continue;
                }
                if (fromHistory && old.lastCreateTime >= session.lastCreateTime) {
                    continue;
                }
                RecentSessionDaoOp.keepUserSettings(session, old);
                updates.add(session);
            }
            if (!updates.isEmpty()) {
                sessionDao.callBatchTasks(new SessionUpdateTask(this, updates));
            }
            if (!creates.isEmpty()) {
                sessionDao.callBatchTasks(new SessionSaveTask(this, creates));
            }
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Refreshes the last-message columns of a discussion ("3") or private ("5") chat's session after
     * a send or a delete: from msg, or, when msg is null, from the chat's newest stored message.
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
                if ("3".equals(userType)) {
                    last = UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, userId).queryLastRecentMessage();
                } else {
                    last = UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, userId).queryLastRecentMessage();
                }
            } else if (last.localId < session.lastLocalId && !TextUtils.equals(last.clientMsgId, session.lastCMsgId)) {
                // An older message does not change what the session shows.
                return;
            }
            RecentSessionDaoOp.showLastMessage(session, last);
            sessionDao.update(session);
            notifyChange();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }
}
