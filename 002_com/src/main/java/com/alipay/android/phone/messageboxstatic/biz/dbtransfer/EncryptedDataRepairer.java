/*
 * Checks message lists for non-encrypted entries whose JSON payload is unusable and removes those
 * entries from the caller's list. When ServerConfig.needClearData is set, it then deletes the
 * user's encrypted rows up to the newest bad entry's creation time, calls
 * LogInBroadcastReceiver.requestMessages once per user, and sends monitor reports. Decrypt-failure
 * reports go out at most once per user. One shared instance holds this per-user state, and
 * getInstance resets it when the user id changes. The repair methods lock the instance, and the
 * delete also holds syncLock.
 */
package com.alipay.android.phone.messageboxstatic.biz.dbtransfer;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.messageboxstatic.biz.dao.ServiceDao;
import com.alipay.android.phone.messageboxstatic.biz.dao.TradeDao;
import com.alipay.android.phone.messageboxstatic.biz.db.ServiceInfo;
import com.alipay.android.phone.messageboxstatic.biz.db.TradeInfo;
import com.alipay.android.phone.messageboxstatic.biz.login.LogInBroadcastReceiver;
import com.alipay.mbxsgsg.config.ServerConfig;
import com.alipay.mbxsgsg.crypto.EncryptUtils2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EncryptedDataRepairer {
    /**
     * Shared across users; getInstance swaps its user state rather than making a new object.
     */
    private static EncryptedDataRepairer instance;
    private String currentUserId;
    /**
     * Each flag lets its decrypt-failure report go out once, until the user changes.
     */
    private boolean decryptFailOnceReported = false;
    private boolean decryptFailReported = false;
    private final String TAG = "data-repair-device";
    /**
     * Stays true until initRpc has requested messages for the current user.
     */
    private boolean needRpcInit = true;
    /**
     * Public lock taken around each repair delete, while the instance lock is already held.
     */
    public Object syncLock = new Object();

    private EncryptedDataRepairer() {
    }

    /**
     * Returns the one instance and resets its per-user state when userId differs from the previous
     * call. For example, calls with A, A, then B reset only on the first and third calls, so B
     * again gets one message request and fresh reports.
     */
    public static EncryptedDataRepairer getInstance(String userId) {
        EncryptedDataRepairer encryptedDataRepairer;
        synchronized (EncryptedDataRepairer.class) {
            if (instance == null) {
                instance = new EncryptedDataRepairer();
            }
            if (!TextUtils.equals(instance.currentUserId, userId)) {
                instance.currentUserId = userId;
                instance.needRpcInit = true;
                instance.decryptFailReported = false;
                instance.decryptFailOnceReported = false;
                LogCatLog.i("data-repair-device", "data need encrypted:" + ServerConfig.dataEncryptEnabled);
            }
            encryptedDataRepairer = instance;
        }
        return encryptedDataRepairer;
    }

    /**
     * Sends a delete-timeout report with the elapsed milliseconds on every call; no flag limits it
     * to once.
     */
    private void reportDeleteTimeout(long timeSpan, String userId) {
        synchronized (this) {
            Map<String, String> args = new HashMap<>();
            args.put("userId", userId);
            args.put("timeSpan", String.valueOf(timeSpan));
            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_MESSAGE_BOX", "BIZ_MESSAGE_BOX_MESSAGE_DELETE_TIME_OUT", "1", args);
        }
    }

    /**
     * Clears the stored success flag and runs the message request only the first time per user.
     * The decrypt-failure report is tried on every call, but its own flag keeps it to one.
     */
    private void initRpc(String userId) {
        synchronized (this) {
            if (this.needRpcInit) {
                LogCatLog.i("data-repair-device", "start init rpc");
                SharedPreferences preferences = DataTransferManager.getInstance().getPreferences(userId);
                preferences.edit().putBoolean("10-1-12-rpc-success", false).commit();
                LogInBroadcastReceiver.requestMessages(userId, preferences, 0);
                this.needRpcInit = false;
            }
            reportDecryptFail(userId);
        }
    }

    /**
     * Used by both validation and initRpc; once the flag is set, later calls for the same user do
     * nothing.
     */
    private void reportDecryptFail(String userId) {
        synchronized (this) {
            if (!this.decryptFailReported) {
                Map<String, String> args = new HashMap<>();
                args.put("userId", userId);
                LoggerFactory.getMonitorLogger().mtBizReport("BIZ_MESSAGE_BOX", "BIZ_MESSAGE_BOX_MESSAGE_DECRYPT_FAIL", "1", args);
                this.decryptFailReported = true;
            }
        }
    }

    /**
     * Sent when a repair delete removed no rows, once per user.
     */
    private void reportDecryptFailOnce(String userId) {
        synchronized (this) {
            if (!this.decryptFailOnceReported) {
                Map<String, String> args = new HashMap<>();
                args.put("userId", userId);
                LoggerFactory.getMonitorLogger().mtBizReport("BIZ_MESSAGE_BOX", "BIZ_MESSAGE_BOX_MESSAGE_DECRYPT_FAIL_ONCE", "1", args);
                this.decryptFailOnceReported = true;
            }
        }
    }

    // Drops invalid entries from the list, then deletes stored encrypted rows up to the newest invalid one.
    public final void repairServices(List<ServiceInfo> list) {
        // Newest gmtCreate among invalid entries; if it stays 0, nothing is deleted.
        long gmtCreate;
        synchronized (this) {
            if (list != null) {
                gmtCreate = 0;
                String userId = null;
                // Walks backwards so that list.remove(i) never shifts an element not yet visited.
                for (int i = list.size() - 1; i >= 0; i--) {
                    ServiceInfo info = list.get(i);
                    // Overwritten for every entry, so after the loop it holds the userId of the
                    // original first element; an empty list leaves it null.
                    userId = info.userId;
                    if (!isServiceValid(info)) {
                        list.remove(i);
                        if (info.gmtCreate > gmtCreate) {
                            gmtCreate = info.gmtCreate;
                        }
                    }
                }
                // Deletes only when enabled and some invalid entry had a positive time; for
                // example, invalid entries with gmtCreate 0 are removed from the list but trigger
                // no delete.
                if (ServerConfig.needClearData && gmtCreate > 0 && !TextUtils.isEmpty(userId)) {
                    LogCatLog.i("data-repair-device", "start repair service");
                    // Timing starts before syncLock is taken, so time spent waiting for the lock
                    // counts toward the timeout.
                    long t1 = System.currentTimeMillis();
                    synchronized (this.syncLock) {
                        try {
                            DeleteBuilder<ServiceInfo, String> deleteBuilder = ServiceDao.getDao().getDbDao(userId).deleteBuilder();
                            // Using lt with gmtCreate + 1 includes the newest bad time itself:
                            // with invalid entries at 100 and 250, this user's field_encrypted
                            // rows with gmtCreate up to 250 are deleted.
                            deleteBuilder.where().eq("userId", userId).and().eq(ServiceInfo.OPERATE, "field_encrypted").and().lt(ServiceInfo.GMTCREATE, Long.valueOf(gmtCreate + 1));
                            int count = deleteBuilder.delete();
                            LogCatLog.i("data-repair-device", "delete service data :" + count);
                            // Runs after the delete whether or not rows were removed; if the
                            // delete throws, this and the zero-count report are skipped.
                            initRpc(userId);
                            if (count == 0) {
                                reportDecryptFailOnce(userId);
                            }
                        } catch (Exception e) {
                            LogCatLog.e("data-repair-device", "delete service data error");
                            LogCatLog.printStackTraceAndMore(e);
                        }
                    }
                    long spending = System.currentTimeMillis() - t1;
                    // Anything over one second, such as 1200 ms, sends a timeout report with
                    // timeSpan 1200.
                    if (spending > 1000) {
                        reportDeleteTimeout(spending, userId);
                    }
                    LogCatLog.i("data-repair-device", "finish repair service");
                }
            }
        }
    }

    /**
     * Null entries, and entries whose operate EncryptUtils2 marks as encrypted, are valid without
     * further checks. Otherwise extraInfo must parse to a non-null JSON object, and any failure
     * sends the decrypt-failure report.
     */
    public final boolean isServiceValid(ServiceInfo info) {
        if (info == null || EncryptUtils2.isEncryptedOperate(info.operate)) {
            return true;
        }
        if (TextUtils.isEmpty(info.extraInfo)) {
            reportDecryptFail(info.userId);
            return false;
        }
        try {
            if (JSONObject.parseObject(info.extraInfo) == null) {
                reportDecryptFail(info.userId);
                return false;
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            reportDecryptFail(info.userId);
            return false;
        }
        return true;
    }

    /**
     * Works like isServiceValid but also requires content to be non-empty and to parse to a
     * non-null JSON object. extraInfo is checked first, and one bad field is enough to fail.
     */
    public final boolean isTradeValid(TradeInfo info) {
        if (info == null || EncryptUtils2.isEncryptedOperate(info.operate)) {
            return true;
        }
        if (TextUtils.isEmpty(info.extraInfo)) {
            reportDecryptFail(info.userId);
            return false;
        } else if (TextUtils.isEmpty(info.content)) {
            reportDecryptFail(info.userId);
            return false;
        } else {
            try {
                if (JSONObject.parseObject(info.extraInfo) == null) {
                    reportDecryptFail(info.userId);
                    return false;
                } else if (JSONObject.parseObject(info.content) == null) {
                    reportDecryptFail(info.userId);
                    return false;
                }
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
                reportDecryptFail(info.userId);
                return false;
            }
        }
        return true;
    }

    /**
     * Trade version of repairServices, with the same backward scan, the same newest-time rule and
     * the same delete condition, applied to the trade table.
     */
    public final void repairTrades(List<TradeInfo> list) {
        long gmtCreate;
        synchronized (this) {
            if (list != null) {
                gmtCreate = 0;
                String userId = null;
                for (int i = list.size() - 1; i >= 0; i--) {
                    TradeInfo info = list.get(i);
                    userId = info.userId;
                    if (!isTradeValid(info)) {
                        list.remove(i);
                        if (info.gmtCreate > gmtCreate) {
                            gmtCreate = info.gmtCreate;
                        }
                    }
                }
                if (ServerConfig.needClearData && gmtCreate > 0 && !TextUtils.isEmpty(userId)) {
                    long t1 = System.currentTimeMillis();
                    LogCatLog.i("data-repair-device", "start repair trade");
                    synchronized (this.syncLock) {
                        try {
                            DeleteBuilder<TradeInfo, String> deleteBuilder = TradeDao.getDao().getDbDao(userId).deleteBuilder();
                            // The ServiceInfo column constants hold the same names as TradeInfo's,
                            // so this condition matches trade columns.
                            deleteBuilder.where().eq("userId", userId).and().eq(ServiceInfo.OPERATE, "field_encrypted").and().lt(ServiceInfo.GMTCREATE, Long.valueOf(gmtCreate + 1));
                            int count = deleteBuilder.delete();
                            LogCatLog.i("data-repair-device", "delete trade data :" + count);
                            initRpc(userId);
                            if (count == 0) {
                                reportDecryptFailOnce(userId);
                            }
                        } catch (Exception e) {
                            LogCatLog.e("data-repair-device", "delete service data error");
                            LogCatLog.printStackTraceAndMore(e);
                        }
                    }
                    long spending = System.currentTimeMillis() - t1;
                    if (spending > 1000) {
                        reportDeleteTimeout(spending, userId);
                    }
                    LogCatLog.i("data-repair-device", "finish repair trade");
                }
            }
        }
    }
}
