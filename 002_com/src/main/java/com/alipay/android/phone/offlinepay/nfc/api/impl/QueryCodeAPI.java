/*
 * Produces an offline code for a city. It requires a logged-in user, picks the first stored card
 * that matches the city code, and hands that card to OfflineCodeGenerateProvider, whose map
 * becomes the JSON result. This class itself sets only NOT_LOGIN and NOT_OPEN; any other result
 * code comes from the provider's map.
 */
package com.alipay.android.phone.offlinepay.nfc.api.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.nfc.biz.OfflineCodeGenerateProvider;
import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.model.CardData;
import com.alipay.android.phone.offlinepay.nfc.storage.CardDataStorage;
import com.alipay.android.phone.offlinepay.util.ProfileUtil;

import java.util.List;

public class QueryCodeAPI extends INfcAPI {
    public static final String CODE_GENERATE_FAILED = "GENERATE_FAILED";
    public static final String CODE_NOT_LOGIN = "NOT_LOGIN";
    public static final String CODE_NOT_OPEN = "NOT_OPEN";
    public static final String CODE_SUCCESS = "SUCCESS";
    public static final String CODE_SYNC_FAILED = "CARD_SYNC_FAILED";
    public static final String CODE_UPDATE_FAILED = "CARD_UPDATE_FAILED";
    public static final String CODE_VERIFY_TIPS = "VERIFY_TIPS";
    public static final String RESULT_CARDCODE = "cardcode";
    public static final String RESULT_CARDTITLE = "cardtitle";
    public static final String RESULT_CODE = "resultcode";
    public static final String TAG = "offlinecode.nfc";

    public JSONObject generateCode(Context context, String cityCode) {
        LogNfcUtils.info("offlinecode.nfc", "QueryCodeAPI::generateCode > cityCode:" + cityCode);
        JSONObject result = null;
        boolean loggedIn = ProfileUtil.isLogin(context);
        // Login is checked before storage is read, so a logged-out user gets NOT_LOGIN even when
        // cards are stored.
        if(!loggedIn) {
            LogNfcUtils.info("offlinecode.nfc", "QueryCodeAPI::generateCode > not login.");
            result = this.buildResult("NOT_LOGIN");
            return result;
        }

        CardData matchedCard = null;
        List cardDataList = CardDataStorage.getInstance().getCardDataList(context);
        LogNfcUtils.info("offlinecode.nfc", "QueryCodeAPI::generateCode > cards:" + cardDataList);
        // A null list and null entries are skipped. The scan stops at the first match, so if two
        // stored cards match the city code, the one earlier in the list is used.
        if(cardDataList != null) {
            int index = 0;
            while(true) {
                if(index >= cardDataList.size()) {
                    break;
                }

                CardData cardData = (CardData) cardDataList.get(index);
                if(cardData != null && cardData.isMatch(cityCode)) {
                    LogNfcUtils.info("offlinecode.nfc", "QueryCodeAPI::generateCode > find cardData:" + cardData.getIdentify());
                    matchedCard = cardData;
                    break;
                }

                index++;
            }
        }

        if(matchedCard != null) {
            OfflineCodeGenerateProvider provider = new OfflineCodeGenerateProvider();
            // The provider's map is copied key by key. A null map gives an empty object with no
            // resultcode, which QueryCodeTask then treats as not SUCCESS.
            result = this.buildResult(provider.generateCode(context, matchedCard));
        }
        else {
            // NOT_OPEN covers both an empty store and the case where no card matches cityCode.
            result = this.buildResult("NOT_OPEN");
        }

        return result;
    }
}
