/*
 * Decides whether this device may use NFC offline pay by checking its model name and SDK level
 * against blacklist and whitelist entries loaded from NfcModelStorage. isSupport scans the
 * blacklist first, and a blacklist match wins outright. Only then does it scan the whitelist. A
 * device on neither list is unsupported. Each check reads the lists from storage again on every
 * call.
 */
package com.alipay.android.phone.offlinepay.nfc.config;

import android.content.Context;

import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.model.NfcBlackModel;
import com.alipay.android.phone.offlinepay.nfc.model.NfcWhiteModel;
import com.alipay.android.phone.offlinepay.nfc.storage.NfcModelStorage;
import com.alipay.android.phone.offlinepay.util.ClientUtils;

import java.util.List;

public class NfcPhoneConfig {
    public static final String TAG = "offlinecode.nfc";

    private NfcModelStorage mStorage = new NfcModelStorage();

    private List getBlackModels(Context context) {
        return mStorage.getBlackModels(context);
    }

    private List getWhiteModels(Context context) {
        return mStorage.getWhiteModels(context);
    }

    /**
     * A null list counts as no entries. Example: an entry with model "X" and versions [23] rejects
     * device "X" on SDK 23, even when a whitelist entry would also match it.
     */
    private boolean isMatchBlack(Context context) {
        List models = getBlackModels(context);
        if (null != models) {
            int sdk = ClientUtils.getSDKVersion();
            String model = ClientUtils.getModel();
            for (int i = 0; i < models.size(); i++) {
                NfcBlackModel m = (NfcBlackModel) models.get(i);
                if (m.isMatch(model, sdk)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses NfcWhiteModel.isMatch, which matches any entry when the reported SDK is zero or below,
     * so a non-empty whitelist then always matches.
     */
    private boolean isMatchWhite(Context context) {
        List models = getWhiteModels(context);
        if (null != models) {
            int sdk = ClientUtils.getSDKVersion();
            String model = ClientUtils.getModel();
            for (int i = 0; i < models.size(); i++) {
                NfcWhiteModel m = (NfcWhiteModel) models.get(i);
                if (m.isMatch(model, sdk)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSupport(Context context) {
        if (isMatchBlack(context)) {
            LogNfcUtils.info(TAG, "NfcPhoneConfig::isSupport > isMatchBlack=true");
            return false;
        }
        if (isMatchWhite(context)) {
            LogNfcUtils.info(TAG, "NfcPhoneConfig::isSupport > isMatchWhite=true");
            return true;
        }
        LogNfcUtils.info(TAG, "NfcPhoneConfig::isSupport > unmatch!");
        return false;
    }
}
