/*
 * Moves a user's legacy bill messages, the rows with appType msgbill, from the old table into the
 * trade table once, recording completion in that user's preferences. transferOldTrades reads the
 * rows, maps each to a TradeInfo, inserts it through TradeDao, then deletes the old rows and sets
 * the flag. DataTransferManager calls it until it returns true.
 */
package com.alipay.android.phone.messageboxstatic.biz.dbtransfer;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;

import com.alipay.android.phone.messageboxstatic.biz.dao.TradeDao;
import com.alipay.android.phone.messageboxstatic.biz.db.DbDao;
import com.alipay.android.phone.messageboxstatic.biz.db.TradeInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class TradeOldDao extends DbDao {
    /**
     * Points the inherited DbDao helpers at the legacy TradeOldInfo table.
     */
    @Override
    protected final Class getTableClass() {
        return TradeOldInfo.class;
    }

    /**
     * Any query failure yields null, which transferOldTrades treats as a failure and leaves the
     * transfer pending. Without the legacy table (a new install) there is nothing to move.
     */
    private List queryMsgBillList(String userId) {
        List localList;
        try {
            if (!getDbDao(userId).isTableExists()) {
                return new ArrayList();
            }
            localList = getDbDao(userId).queryBuilder().where()
                    .eq("appType", "msgbill").query();
            return localList;
        } catch (Exception e) {
            localList = null;
        }
        return localList;
    }

    /**
     * Removes all msgbill rows for the user and returns how many were deleted; a SQLException
     * yields 0.
     */
    private int deleteMsgBillRecords(String userId) {
        try {
            DeleteBuilder deleteBuilder = getDbDao(userId).deleteBuilder();
            deleteBuilder.where().eq("appType", "msgbill");
            return deleteBuilder.delete();
        } catch (SQLException e) {
            return 0;
        }
    }

    /**
     * Returns true when the transfer is already recorded or finishes now, and false when the query
     * or an insert fails. The flag is written only after every row is inserted and the old rows
     * deleted. So a failure partway repeats the whole pass, and rows inserted before it are
     * inserted again under the same ids.
     */
    public final boolean transferOldTrades(SharedPreferences preferences, String userId) {
        LogCatLog.i("TradeOldDao", "start transfer old trade data, userId:" + userId);
        String transferOldDataKey = "Transfer-Old-Data" + userId;
        boolean flag1 = true;

        try {
            if (!preferences.getBoolean(transferOldDataKey, false)) {
                List<TradeOldInfo> oldInfoList = queryMsgBillList(userId);

                if (oldInfoList == null) {
                    // The query failed; leave the flag unset so the caller retries.
                    flag1 = false;
                    return flag1;
                }

                for (TradeOldInfo oldInfo : oldInfoList) {
                    TradeInfo info = new TradeInfo();
                    // Ids are plain concatenation: msgId "m1", templateCode "t2" and user "u3"
                    // give "m1t2u3", so a repeated transfer produces the same id for a row.
                    info.id = oldInfo.msgId + oldInfo.templateCode + userId;
                    info.msgId = oldInfo.msgId;
                    info.operate = "SEND";
                    info.templateType = oldInfo.templateType;
                    info.templateId = oldInfo.templateId;
                    info.msgType = oldInfo.msgType;
                    info.title = oldInfo.title;
                    info.content = oldInfo.content;
                    info.icon = oldInfo.icon;
                    info.link = oldInfo.link;
                    info.linkName = oldInfo.linkName;
                    info.templateCode = oldInfo.templateCode;
                    info.gmtCreate = oldInfo.gmtCreate;
                    info.gmtValid = oldInfo.gmtValid;
                    info.status = oldInfo.status;
                    // Fields with no legacy counterpart are filled from title, content or status,
                    // or set to an empty string or "0".
                    info.homePageTitle = oldInfo.title;
                    info.expireLink = "";
                    info.templateName = "";
                    info.menus = "";
                    info.extraInfo = oldInfo.content;
                    info.hiddenSum = "0";
                    info.msgState = oldInfo.status;
                    info.userId = oldInfo.userId;
                    TradeDao.getDao().insertMessageInfo(info, userId);
                }
                deleteMsgBillRecords(userId);
                // apply() writes to disk asynchronously, but this preferences object reports the
                // flag at once.
                preferences.edit().putBoolean(transferOldDataKey, true).apply();
                return flag1;
            }
        } catch (SQLiteException e) {
            flag1 = false;
            preferences.edit().putBoolean(transferOldDataKey, false).apply();
            return flag1;
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            flag1 = false;
            return flag1;
        }
        // Reached only when the flag was already set on entry.
        return true;
    }
}
