/*
 * Keeps one shared record of whether the current user's service and trade rows have all been
 * re-saved, loading both flags from that user's preferences when the user changes.
 * DataTransferManager.encryptData reads and sets these flags, and encryptTradeRecords performs one
 * batch of the trade pass.
 */
package com.alipay.android.phone.messageboxstatic.biz.dbtransfer;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.messageboxstatic.biz.dao.TradeDao;
import com.alipay.android.phone.messageboxstatic.biz.db.MessageBoxDBHelper;
import com.alipay.android.phone.messageboxstatic.biz.db.TradeInfo;
import com.alipay.mobile.common.logging.LogCatLog;

import java.sql.SQLException;
import java.util.List;

public final class FieldEncryptor {
    /**
     * Public so encryptData can set them; they mirror preference keys that the shown code only
     * ever sets to true.
     */
    public boolean serviceEncrypted = false;
    public boolean tradeEncrypted = false;
    private final String TAG = "FieldEncryptor";

    public String userId;

    private static FieldEncryptor instance;

    private final String serviceEncryptedKey = "10.1.22-service-encrypted";
    private final String tradeEncryptedKey = "10.1.22-trade-encrypted";

    private FieldEncryptor() {
    }

    /**
     * Reuses a single instance. A different userId, compared with TextUtils.equals so null is
     * handled, reloads both flags from that user's preferences. The same id returns the cached
     * flags as they are.
     */
    public static FieldEncryptor forUser(String userId) {
        FieldEncryptor localService;
        synchronized (FieldEncryptor.class) {
            if (instance == null) {
                instance = new FieldEncryptor();
            }
            if (!TextUtils.equals(instance.userId, userId)) {
                SharedPreferences sp = DataTransferManager.getInstance().getPreferences(userId);
                instance.serviceEncrypted = sp.getBoolean(instance.serviceEncryptedKey, false);
                instance.tradeEncrypted = sp.getBoolean(instance.tradeEncryptedKey, false);
                instance.userId = userId;
                LogCatLog.i(instance.TAG, String.format("service data encrypt status : %s; trade data encrypt status : %s", instance.serviceEncrypted, instance.tradeEncrypted));
            }
            localService = instance;
        }
        return localService;
    }

    public final boolean isEncrypted() {
        return serviceEncrypted && tradeEncrypted;
    }

    /**
     * Re-inserts through TradeDao at most 30 of the user's trade rows whose operate is neither
     * field_encrypted nor field_encrypted_static, and returns how many it found. A result of 0,
     * including for a null list, lets the caller mark the trade table done. A SQLException
     * propagates to the caller.
     */
    static int encryptTradeRecords(String userId) throws SQLException {
        List<TradeInfo> dataList = MessageBoxDBHelper.getHelperInstance().getDao(TradeInfo.class).queryBuilder().limit(30)
                .where().eq("userId", userId).and().ne("operate", "field_encrypted").and().ne("operate", "field_encrypted_static").query();

        int recordCount;
        if (dataList == null) {
            recordCount = 0;
            LogCatLog.i("FieldEncryptor", "encrypt trade record already");
        } else {
            for (TradeInfo info : dataList) {
                TradeDao.getDao().insertMessageInfo(info, userId);
            }
            LogCatLog.i("FieldEncryptor", "encrypt trade record count:" + dataList.size());
            recordCount = dataList.size();
        }

        return recordCount;
    }
}
