/*
 * Runs per-user one-time data migrations for the message box, all under one lock on this manager.
 * The first migration moves legacy bill records into the trade table. The second resets an
 * rpc-success flag when traces of the old layout remain. The third re-inserts service and trade
 * rows whose operate is not yet a field_encrypted marker. Progress is kept in memory and in a
 * per-user SharedPreferences file, cached here and also read by FieldEncryptor, so finished steps
 * are skipped later. transferData and encryptData each return whether all their steps are done, so
 * callers can retry until they get true.
 */
package com.alipay.android.phone.messageboxstatic.biz.dbtransfer;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.messageboxstatic.biz.dao.ServiceDao;
import com.alipay.android.phone.messageboxstatic.biz.db.MessageBoxDBHelper;
import com.alipay.android.phone.messageboxstatic.biz.db.ServiceInfo;
import com.alipay.mbxsgsg.config.ServerConfig;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Context;

public final class DataTransferManager {
    private final String TAG = "DataTransfer";
    /**
     * Lazily created singleton; getInstance guards creation with the class lock, so all threads
     * share one cache and one set of progress flags.
     */
    private static DataTransferManager instance;

    /**
     * These flags describe currentUserId only; both are cleared when transferData sees a different
     * user id, so each user's steps are checked again.
     */
    private boolean oldDataTransferred = false;
    private boolean rollBackChecked = false;
    private String currentUserId;

    /**
     * Maps a user id to its SharedPreferences file named "msgbox_prefer_key_" plus the id; entries
     * are never removed.
     */
    private Map preferencesCache = new HashMap();

    private TradeOldDao tradeOldDao;

    private DataTransferManager() {
        tradeOldDao = new TradeOldDao();
    }

    public static DataTransferManager getInstance() {
        DataTransferManager localService;
        synchronized (DataTransferManager.class) {
            if (instance == null) {
                instance = new DataTransferManager();
            }
            localService = instance;
        }
        return localService;
    }

    /**
     * Returns the same SharedPreferences object for repeated calls with one user id, opening it in
     * private mode on first use. It locks on this like the migration methods, which call it while
     * already holding that lock; Java locks are reentrant.
     */
    public final SharedPreferences getPreferences(String userId) {
        SharedPreferences sharedPreferences;
        synchronized (this) {
            if (!preferencesCache.containsKey(userId)) {
                preferencesCache.put(userId,
                        AlipayApplication.getInstance().getApplicationContext().
                                getSharedPreferences("msgbox_prefer_key_" + userId, Context.MODE_PRIVATE));
            }
            sharedPreferences = (SharedPreferences) preferencesCache.get(userId);
        }
        return sharedPreferences;
    }

    /**
     * Returns true only when both the legacy trade transfer and the roll-back check have completed
     * for userId. An empty id runs nothing and reports the flags of the last user, so after a full
     * run for user A, transferData("") returns true. Any exception is logged and leaves the
     * unfinished step pending for the next call.
     */
    public final boolean transferData(String userId) {
        boolean result = true;
        synchronized (this) {
            if (TextUtils.isEmpty(userId)) {
                if (!oldDataTransferred || !rollBackChecked) {
                    result = false;
                }
            } else {
                try {
                    // Switching user resets both flags and reloads ServerConfig for that user
                    // before any step runs.
                    if (!TextUtils.equals(userId, currentUserId)) {
                        oldDataTransferred = false;
                        rollBackChecked = false;
                        currentUserId = userId;
                        ServerConfig.refresh(userId);
                        LogCatLog.i(TAG, "encrypt old data : " + ServerConfig.attemptOldData);
                    }
                    SharedPreferences preferences = getPreferences(userId);
                    if (!oldDataTransferred) {
                        // Stays false when transferOldTrades fails, so the next call with the same
                        // user tries again.
                        oldDataTransferred = tradeOldDao.transferOldTrades(preferences, userId);
                    }
                    if (!rollBackChecked) {
                        new DbChecker();
                        // This key makes the roll-back check run at most once per user, because it
                        // is committed as soon as the check finishes, whatever the check found.
                        String rollBackKey = "10.1.18-roll-back-" + userId;
                        if (preferences.getBoolean(rollBackKey, false)) {
                            LogCatLog.i("DbChecker", "roll back already");
                        } else {
                            LogCatLog.i("DbChecker", "check roll back start");
                            // Either per-user transfer flag, or the file message_data_<userId>.db
                            // in the app's database directory, counts as a trace of the old
                            // layout.
                            boolean tradeTableIsIdle = preferences.getBoolean(userId + "trade-transfer-10.1.18", false);
                            boolean serviceTableIsIdle = preferences.getBoolean(userId + "service-transfer-10.1.18", false);
                            File legacySqliteFile = AlipayApplication.getInstance().getBaseContext().
                                    getDatabasePath(String.format("message_data_%s.db", userId));
                            // any trace of the old data layout resets the rpc flag so data is fetched again
                            if (tradeTableIsIdle || serviceTableIsIdle || legacySqliteFile.exists()) {
                                preferences.edit().putBoolean("10-1-12-rpc-success", false).commit();
                                LogCatLog.i("DbChecker", "roll back success");
                            }

                            preferences.edit().putBoolean(rollBackKey, true).commit();
                            LogCatLog.i("DbChecker", "check roll back finish");
                        }
                        // Set even when nothing was found; only an exception thrown before this
                        // line leaves it false.
                        rollBackChecked = true;
                    }
                } catch (Exception e) {
                    LogCatLog.e("MsgBoxStatic_LogInBroadcastReceiver", "transfer data fail");
                    LogCatLog.printStackTraceAndMore(e);
                }
                // Evaluated after the try, so a step that threw keeps the result false.
                if (!oldDataTransferred || !rollBackChecked) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Returns whether both service and trade data are marked done for userId. Work runs only when
     * they are not, and ServerConfig enables both dataEncryptEnabled and attemptOldData. Each
     * table then re-inserts at most 30 pending rows per call. A table is marked done, in memory
     * and in preferences, only by a call whose query finds no pending rows. So a call that
     * re-inserts 30 rows leaves the flag false, and a later call that finds none sets it.
     */
    public final boolean encryptData(String userId) {
        synchronized (this) {
            try {
                if (!FieldEncryptor.forUser(userId).isEncrypted()) {
                    EncryptedDataRepairer.getInstance(userId);
                    if (ServerConfig.dataEncryptEnabled) {
                        if (ServerConfig.attemptOldData) {
                            FieldEncryptor fieldEncryptor = FieldEncryptor.forUser(userId);
                            // forUser has just set fieldEncryptor.userId to userId, so this opens
                            // the same user's preferences file.
                            SharedPreferences preferences = getInstance().getPreferences(fieldEncryptor.userId);
                            if (!fieldEncryptor.serviceEncrypted) {
                                try {
                                    List<ServiceInfo> serviceInfos = MessageBoxDBHelper.getHelperInstance().getDao(ServiceInfo.class).queryBuilder().limit(30)
                                            .where().eq("userId", fieldEncryptor.userId).and().ne("operate", "field_encrypted").and().ne("operate", "field_encrypted_static").query();

                                    int count;
                                    // A null result is handled like an empty one: the count of 0
                                    // marks the service table done.
                                    if (serviceInfos == null) {
                                        count = 0;
                                        LogCatLog.i("FieldEncryptor", "encrypt service record already");
                                    } else {
                                        for (ServiceInfo info : serviceInfos) {
                                            ServiceDao.getDao().insertMessageInfo(info, fieldEncryptor.userId);
                                        }
                                        LogCatLog.i("FieldEncryptor", "encrypt service record count:" + serviceInfos.size());
                                        count = serviceInfos.size();
                                    }

                                    if (count == 0) {
                                        fieldEncryptor.serviceEncrypted = true;
                                        preferences.edit().putBoolean("10.1.22-service-encrypted", true).commit();
                                    }
                                } catch (SQLException e) {
                                    LogCatLog.e("FieldEncryptor", "encrypt service error on convert");
                                    LogCatLog.printStackTraceAndMore(e);
                                }
                            } else {
                                LogCatLog.i("FieldEncryptor", "encrypt all service record already");
                            }

                            if (!fieldEncryptor.tradeEncrypted) {
                                try {
                                    int count = FieldEncryptor.encryptTradeRecords(fieldEncryptor.userId);

                                    if (count == 0) {
                                        fieldEncryptor.tradeEncrypted = true;
                                        preferences.edit().putBoolean("10.1.22-trade-encrypted", true).commit();
                                    }
                                } catch (SQLException e) {
                                    LogCatLog.e("FieldEncryptor", "encrypt trade error on convert");
                                    LogCatLog.printStackTraceAndMore(e);
                                }
                            } else {
                                LogCatLog.i("FieldEncryptor", "encrypt all trade record already");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogCatLog.e("MsgBoxStatic_LogInBroadcastReceiver", "encrypt data fail");
                LogCatLog.printStackTraceAndMore(e);
            }
            // Read again after the work so flags set during this call count; for an unchanged
            // userId forUser returns the same instance without reloading.
            return FieldEncryptor.forUser(userId).isEncrypted();
        }
    }
}
