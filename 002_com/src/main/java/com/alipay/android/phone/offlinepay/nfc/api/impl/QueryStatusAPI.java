/*
 * Tells whether a given user's card is already opened on this device. Device checks come first, in
 * the order NFC, HCE and the NfcPhoneConfig whitelist, and each failure returns its own code. Only
 * when all of them pass are the stored cards read and searched for the identify. The answer is
 * APPLY or UNAPPLY, plus an otherCardExist flag; a found card also gets an asynchronous data
 * update as a side effect.
 */
package com.alipay.android.phone.offlinepay.nfc.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.nfc.biz.OfflineCodeGenerateProvider;
import com.alipay.android.phone.offlinepay.nfc.config.NfcPhoneConfig;
import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.model.CardData;
import com.alipay.android.phone.offlinepay.nfc.model.CardIdentify;
import com.alipay.android.phone.offlinepay.nfc.storage.CardDataStorage;
import com.alipay.android.phone.offlinepay.util.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryStatusAPI extends INfcAPI {
    static final String CODE_APPLY = "APPLY";
    static final String CODE_HCE_UNSUPPORT = "HCE_UNSUPPORT";
    static final String CODE_NFC_UNSUPPORT = "NFC_UNSUPPORT";
    static final String CODE_UNAPPLY = "UNAPPLY";
    static final String CODE_WHITELIST_UNSUPPORT = "WHITELIST_UNSUPPORT";
    static final String RESULT_OTHER_CARD_EXIST = "otherCardExist";
    public static final String TAG = "offlinecode.nfc";

    private boolean isCardExist(Context context, List cards, CardIdentify identify) {
        // Matches on the identify string with TextUtils.equals, so two null identify strings also
        // count as a match. The identify argument itself must not be null.
        boolean exist = false;
        if(cards != null && cards.size() > 0) {
            int index = 0;
            CardData found = null;
            while(true) {
                if(index >= cards.size()) {
                    break;
                }

                if(cards.get(index) != null && TextUtils.equals(((CardData) cards.get(index)).getIdentify(), identify.getIdentify())) {
                    found = (CardData) cards.get(index);
                    break;
                }

                index++;
            }

            // The first match wins and triggers updateCardDataAsync on it, so every status query
            // that finds the card also starts a refresh of that card's data.
            if(found != null) {
                exist = true;
            }

            if(found != null) {
                new OfflineCodeGenerateProvider().updateCardDataAsync(context, found);
            }
        }

        return exist;
    }

    public JSONObject queryStatus(Context context, CardIdentify identify) {
        JSONObject result;
        String status;
        boolean flag = DeviceUtils.isNfcSupport(context);
        if(!flag) {
            LogNfcUtils.info("offlinecode.nfc", "QueryStatusAPI::queryStatus > DeviceUtils.isNfcSupport()=false");
            result = this.buildResult("NFC_UNSUPPORT");
        }
        else {
            flag = DeviceUtils.isHceSupport(context);
            if(!flag) {
                LogNfcUtils.info("offlinecode.nfc", "QueryStatusAPI::queryStatus > DeviceUtils.isHceSupport()=false");
                result = this.buildResult("HCE_UNSUPPORT");
            }
            else {
                NfcPhoneConfig config = new NfcPhoneConfig();
                flag = config.isSupport(context);
                if(!flag) {
                    LogNfcUtils.info("offlinecode.nfc", "QueryStatusAPI::queryStatus > config.isSupport()=false");
                    result = this.buildResult("WHITELIST_UNSUPPORT");
                }
                else {
                    List cards = null;
                    // A storage failure is logged and leaves cards null, which then reads as
                    // UNAPPLY with otherCardExist false rather than as an error.
                    try {
                        cards = CardDataStorage.getInstance().getCardDataList(context);
                    }
                    catch(Exception e) {
                        LogNfcUtils.error("offlinecode.nfc", e);
                    }

                    flag = this.isCardExist(context, cards, identify);
                    // otherCardExist is true only when this user's card is missing but the list is
                    // non-empty. For example, one stored card with another identify gives UNAPPLY
                    // and true, while a found card always gives false.
                    boolean otherCardExist = !flag ? cards == null ? false : cards.size() > 0 ? true : false : false;
                    if(flag) {
                        status = "APPLY";
                    }
                    else {
                        status = "UNAPPLY";
                    }

                    // Built through the map overload, so the result holds exactly resultcode and
                    // otherCardExist, the latter as the string "true" or "false".
                    HashMap map = new HashMap();
                    map.put("resultcode", status);
                    map.put("otherCardExist", String.valueOf(otherCardExist));
                    result = this.buildResult(((Map)map));
                }
            }
        }

        return result;
    }
}
