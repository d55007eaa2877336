/*
 * Encrypts and decrypts five text fields (extraInfo, content, homePageTitle, title, linkName) of
 * trade and service message records in place, and uses each record's operate field as the marker
 * of which state the record is in. The encrypt methods act only when
 * ServerConfig.dataEncryptEnabled is set and the record is not already marked, then write the
 * static marker. The decrypt methods pick the cipher from the marker through decryptField and then
 * clear operate to null. A failure in either direction is logged and leaves the record as it was.
 */
package com.alipay.mbxsgsg.crypto;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.android.phone.messageboxstatic.biz.db.ServiceInfo;
import com.alipay.android.phone.messageboxstatic.biz.db.TradeInfo;
import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.EncryptedDataRepairer;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mbxsgsg.config.ServerConfig;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

public final class EncryptUtils2 {
    public static void encryptTradeInfo(TradeInfo tradeInfo) {
        // Skipping records whose operate is already an encrypted marker keeps a second call from
        // encrypting ciphertext again.
        if (tradeInfo != null && !isEncryptedOperate(tradeInfo.operate)) {
            // The repairer for this user is looked up before the config check, so the lookup
            // happens even when encryption is switched off.
            EncryptedDataRepairer.getInstance(tradeInfo.userId);
            if (ServerConfig.dataEncryptEnabled) {
                try {
                    // Values are gathered into a scratch array and written back only after all
                    // five succeed, so an exception from encryptValue midway leaves every field
                    // and operate unchanged.
                    String[] fields = {tradeInfo.extraInfo, tradeInfo.content, tradeInfo.homePageTitle, tradeInfo.title, tradeInfo.linkName};
                    for (int i = 0; i < fields.length; i++) {
                        fields[i] = encryptValue(fields[i]);
                    }
                    tradeInfo.extraInfo = fields[0];
                    tradeInfo.content = fields[1];
                    tradeInfo.homePageTitle = fields[2];
                    tradeInfo.title = fields[3];
                    tradeInfo.linkName = fields[4];
                    // Only the static marker is written here, and decryptField maps it to the
                    // static decrypt call.
                    tradeInfo.operate = "field_encrypted_static";
                } catch (Exception e) {
                    LogCatLog.e("EncryptUtils", "encrypt trade info error");
                }
            }
        }
    }

    public static boolean isEncryptedOperate(String operate) {
        // The comparison ignores case, so "FIELD_ENCRYPTED" counts as encrypted, while a null
        // operate gives false.
        return "field_encrypted_static".equalsIgnoreCase(operate) || "field_encrypted".equalsIgnoreCase(operate);
    }

    private static String encryptValue(String value) throws Exception {
        // Null and empty values pass through unchanged, so absent fields never make the record
        // fail.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        value = TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), value);
        // An empty result is treated as failure and thrown, which aborts encryption of the whole
        // record in the caller.
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        throw new Exception("encrypt data fail");
    }

    public static void encryptServiceInfo(ServiceInfo serviceInfo) {
        if (serviceInfo != null && !isEncryptedOperate(serviceInfo.operate)) {
            EncryptedDataRepairer.getInstance(serviceInfo.userId);
            if (ServerConfig.dataEncryptEnabled) {
                try {
                    // Same all-or-nothing write-back as encryptTradeInfo: the record changes only
                    // if every field encrypts.
                    String[] fields = {serviceInfo.extraInfo, serviceInfo.content, serviceInfo.homePageTitle, serviceInfo.title, serviceInfo.linkName};
                    for (int i = 0; i < fields.length; i++) {
                        fields[i] = encryptValue(fields[i]);
                    }
                    serviceInfo.extraInfo = fields[0];
                    serviceInfo.content = fields[1];
                    serviceInfo.homePageTitle = fields[2];
                    serviceInfo.title = fields[3];
                    serviceInfo.linkName = fields[4];
                    serviceInfo.operate = "field_encrypted_static";
                } catch (Exception e) {
                    LogCatLog.e("EncryptUtils", "encrypt service info error");
                }
            }
        }
    }

    // The operate value tells which decryption applies; any other value means plain text.
    public static String decryptField(String fieldValue, String operate) {
        // Null or empty values return as given, before any application context is fetched.
        if (TextUtils.isEmpty(fieldValue)) {
            return fieldValue;
        }
        Application context = AlipayApplication.getInstance().getApplicationContext();
        // Example: operate "Field_Encrypted" goes to dynamicDecrypt, "field_encrypted_static" goes
        // to decrypt, and null or any other value returns fieldValue as stored.
        if ("field_encrypted".equalsIgnoreCase(operate)) {
            return TaobaoSecurityEncryptor.dynamicDecrypt(context, fieldValue);
        }
        if ("field_encrypted_static".equalsIgnoreCase(operate)) {
            return TaobaoSecurityEncryptor.decrypt(context, fieldValue);
        }
        return fieldValue;
    }

    public static void decryptTradeInfo(TradeInfo tradeInfo) {
        if (tradeInfo != null) {
            try {
                String[] fields = {tradeInfo.extraInfo, tradeInfo.content, tradeInfo.homePageTitle, tradeInfo.title, tradeInfo.linkName};
                for (int i = 0; i < fields.length; i++) {
                    // All five fields use the same scheme, because operate is only changed after
                    // the loop.
                    fields[i] = decryptField(fields[i], tradeInfo.operate);
                }
                tradeInfo.extraInfo = fields[0];
                tradeInfo.content = fields[1];
                tradeInfo.homePageTitle = fields[2];
                tradeInfo.title = fields[3];
                tradeInfo.linkName = fields[4];
                // Clearing operate marks the record as plain text, so a later encryptTradeInfo
                // call will encrypt it again and decryptField returns its values unchanged.
                tradeInfo.operate = null;
            } catch (Exception e) {
                LogCatLog.e("EncryptUtils", "decrypt trade info error");
            }
        }
    }

    public static void decryptServiceInfo(ServiceInfo serviceInfo) {
        if (serviceInfo != null) {
            try {
                String[] fields = {serviceInfo.extraInfo, serviceInfo.content, serviceInfo.homePageTitle, serviceInfo.title, serviceInfo.linkName};
                for (int i = 0; i < fields.length; i++) {
                    fields[i] = decryptField(fields[i], serviceInfo.operate);
                }
                serviceInfo.extraInfo = fields[0];
                serviceInfo.content = fields[1];
                serviceInfo.homePageTitle = fields[2];
                serviceInfo.title = fields[3];
                serviceInfo.linkName = fields[4];
                // As with trades, operate is cleared only after every field has decrypted; if a
                // call throws, the fields and marker stay as stored.
                serviceInfo.operate = null;
            } catch (Exception e) {
                LogCatLog.e("EncryptUtils", "decrypt trade info error");
            }
        }
    }
}
