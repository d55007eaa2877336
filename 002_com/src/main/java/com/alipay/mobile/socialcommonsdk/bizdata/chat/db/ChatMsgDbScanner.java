/*
 * Builds pinyin search indexes over the bizMemo column of every group and personal chat table in
 * the current user's chat message database, using the session lists held by RecentSessionDaoOp.
 * Each table becomes a SqliteTableModel that is added to LocalSearchService under one shared index
 * name and then registered with SocialQueryListener. Any failure is only logged.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.db;

import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.TokenType;
import com.alipay.android.phone.mobilesearch.model.SqliteFieldModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.SocialQueryListener;

import java.util.ArrayList;
import java.util.List;

public class ChatMsgDbScanner {

    public static void startScanMsgDbAsync() {
        String userId = BaseHelperUtil.obtainUserId();

        try {
            SocialLogger.info("cm", "修复消息索引start");

            List<String> sessionIds = new ArrayList<>();
            List<String> groupSessions = new ArrayList<>();
            RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            // The two empty lists are filled by loadFriendAndGroupSessions; the loops below treat
            // groupSessions as group ids and sessionIds as personal chat ids.
            recentSessionDaoOp.loadFriendAndGroupSessions(sessionIds, groupSessions);

            LocalSearchService localSearchService = (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LocalSearchService.class.getName());
            // Both names come from the same user id; for user id u1 the database is chatmsgdbu1.db
            // and the shared index name is chatmsgu1.
            String dbName = String.format("chatmsgdb%s.db", userId);
            String tableName = String.format("chatmsg%s", userId);

            List<String> fields = new ArrayList<String>();
            fields.add("bizMemo");

            for (String gid : groupSessions) {
                SocialLogger.info("cm", "add群索引" + gid);
                String tableName_g= "group_chat_"+ gid;
                // Every group table, group_chat_<gid>, is added under the same index name
                // tableName. Rows are keyed by clientMsgId, and only rows matching
                // templateCode='11' are indexed.
                SqliteTableModel tableModel = new SqliteTableModel(tableName, dbName, tableName_g, "clientMsgId","templateCode='11'");
                tableModel.addField(new SqliteFieldModel("bizMemo", TokenType.Pinyin));
                localSearchService.addTableIndex(tableName, tableModel);
                // Registering the model with SocialQueryListener ties the search service to this
                // table as well as indexing it.
                SocialQueryListener.instance().registerChatListener(localSearchService,tableModel);
            }

            for (String fid : sessionIds) {
                SocialLogger.info("cm", "add人索引" + fid);
                String tableName_p= "personal_chat_"+ fid;
                // This is the personal counterpart of the group model: personal_chat_<fid>, the
                // same key, the same filter and the same pinyin field.
                SqliteTableModel tableModel = new SqliteTableModel(tableName, dbName, tableName_p, "clientMsgId","templateCode='11'");
                tableModel.addField(new SqliteFieldModel("bizMemo", TokenType.Pinyin));
                localSearchService.addTableIndex(tableName, tableModel);
                SocialQueryListener.instance().registerChatListener(localSearchService,tableModel);

            }

            SocialLogger.info("cm", "修复消息索引done");
        } catch (Exception e) {
            // An exception stops the loop where it happens, so tables after the failing one are
            // not indexed. Indexes already added stay in place.
            SocialLogger.error("cm", e);
        }
    }
}
