/*
 * Copies three message-box switches from the remote config service into public static flags that
 * other code reads, reloading them at most once per minute per process. Each refresh call reads
 * all three keys, sets the flags, and only then stamps the refresh time.
 */
package com.alipay.mbxsgsg.config;

import android.content.SharedPreferences;

import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.DataTransferManager;
import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.FieldEncryptor;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

public final class ServerConfig {
    private static long                     lastRefreshTime = 0;
    public static boolean                   dataEncryptEnabled = true;
    public static boolean                   attemptOldData = false;
    public static boolean                   needClearData = true;

    public static void refresh(final String userId) {
        // reload at most once a minute, unless the clock went backwards
        if (System.currentTimeMillis() - lastRefreshTime < 60000L
                && System.currentTimeMillis() > lastRefreshTime) {
            return;
        }
        final ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

        final String dataEncryptConfig = configService.getConfig("MESSAGE_BOX_DATA_ENCRYPT");
        LogCatLog.i("ServerConfig", "config value = " + dataEncryptConfig);
        // Only the text "false", in any case, turns encryption off; a missing key or any other
        // value leaves it on.
        if ("false".equalsIgnoreCase(dataEncryptConfig)) {
            dataEncryptEnabled = false;
        } else {
            dataEncryptEnabled = true;
        }

        final String oldDataConfig = configService.getConfig("MESSAGE_BOX_ATTEMPT_OLD_DATA");
        LogCatLog.i("ServerConfig", "config value = " + oldDataConfig);
        // On a change from false to true, the user's service and trade encrypted markers are
        // cleared both in preferences and on the FieldEncryptor object; while the flag stays true
        // across refreshes, this reset is not repeated.
        if ("true".equalsIgnoreCase(oldDataConfig)) {
            if (!attemptOldData) {
                final FieldEncryptor encryptor = FieldEncryptor.forUser(userId);
                final SharedPreferences preferences = DataTransferManager.getInstance().getPreferences(encryptor.userId);
                preferences.edit().putBoolean("10.1.22-service-encrypted", false).apply();
                preferences.edit().putBoolean("10.1.22-trade-encrypted", false).apply();
                encryptor.serviceEncrypted = false;
                encryptor.tradeEncrypted = false;
                LogCatLog.i("FieldEncryptor", "reset field encrypt flag");
            }
            attemptOldData = true;
        } else {
            attemptOldData = false;
        }

        final String needClearConfig = configService.getConfig("MESSAGE_BOX_NEED_CLEAR_DATA");
        LogCatLog.i("ServerConfig", "config value = " + needClearConfig);
        // Same rule as encryption: clearing stays on unless the value is "false".
        if ("false".equalsIgnoreCase(needClearConfig)) {
            needClearData = false;
        } else {
            needClearData = true;
        }

        // Set only after all three reads finish, so an exception partway through lets the next
        // call reload at once.
        lastRefreshTime = System.currentTimeMillis();
    }
}
