/*
 * Keeps each user's offline NFC cards as one JSON object that maps a card's identify string to its
 * serialized data. That object is stored as a string in the security dynamic store, under a key
 * derived from the Context, and is cached in memory per key. All reads go through
 * getCardMapByUser. Writers change that cached object and pass it to saveCardMapByUser, which
 * replaces the cache entry and rewrites the whole string.
 */
package com.alipay.android.phone.offlinepay.nfc.storage;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.model.CardData;
import com.alipay.android.phone.offlinepay.nfc.model.CardIdentify;
import com.alipay.android.phone.offlinepay.util.SecurityGuardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CardDataStorage {
    /**
     * Created on the first getInstance call, so the cache below is shared by all callers.
     */
    private static CardDataStorage instance = null;
    static final String TAG = "offlinecode.nfc";
    private Map cardDataByUser = null;

    private CardDataStorage() {
    }

    /**
     * Returns null when there is no map or the identify is empty, and an empty string when the map
     * has no entry for that identify.
     */
    private String getCardDataByCard(Context context, String identify) {
        String cardData = null;
        JSONObject json = getCardMapByUser(context);
        if (json != null) {
            try {
                if (TextUtils.isEmpty(identify)) {
                    LogNfcUtils.info(TAG, "CardDataStorage::getCardDataByCard > indexKey is empty!");
                } else {
                    cardData = json.optString(identify, "");
                    if (TextUtils.isEmpty(cardData)) {
                        LogNfcUtils.info(TAG, "CardDataStorage::getCardDataByCard > find cardDataByCard is empty!");
                    }
                }
            } catch (Throwable e) {
                LogNfcUtils.error(TAG, e);
            }
        }
        return cardData;
    }

    public static CardDataStorage getInstance() {
        if (instance == null) {
            instance = new CardDataStorage();
        }
        return instance;
    }

    private void saveCardDataByCard(Context context, String identify, String cardData) {
        // This is the cached object itself, so the put below already changes the in-memory copy
        // before it is written back.
        JSONObject json = getCardMapByUser(context);
        if (json == null) {
            json = new JSONObject();
        }
        try {
            json.put(identify, cardData);
        } catch (Throwable e) {
            LogNfcUtils.error(TAG, e);
        }
        saveCardMapByUser(context, json);
    }

    private void saveCardMapByUser(Context context, JSONObject json) {
        String uniqueKey = SecurityGuardUtils.getStoreKeyByContext(context);
        if (this.cardDataByUser == null) {
            this.cardDataByUser = new HashMap();
        }
        // The cache changes before the store write, so a failed putString leaves memory newer than
        // the store.
        this.cardDataByUser.put(uniqueKey, json);
        IDynamicDataStoreComponent store = SecurityGuardUtils.getDynamicStore(context);
        try {
            store.putString(uniqueKey, json.toString());
        } catch (Throwable e) {
            LogNfcUtils.error(TAG, e);
        }
    }

    /**
     * Removes every card of this user from both the cache and the store.
     */
    public void clearCardByUser(Context context) {
        String uniqueKey = SecurityGuardUtils.getStoreKeyByContext(context);
        if (this.cardDataByUser != null) {
            this.cardDataByUser.remove(uniqueKey);
        }
        IDynamicDataStoreComponent store = SecurityGuardUtils.getDynamicStore(context);
        try {
            store.removeString(uniqueKey);
        } catch (Throwable e) {
            LogNfcUtils.error(TAG, e);
        }
    }

    public void clearCardDataByCard(Context context, CardIdentify cardIdentify) {
        // cardIdentify must be non-null here; with no card map, nothing is removed or saved.
        String identify = cardIdentify.getIdentify();
        JSONObject json = getCardMapByUser(context);
        if (json != null) {
            json.remove(identify);
            saveCardMapByUser(context, json);
        }
    }

    public CardData getCardData(Context context, CardIdentify cardIdentify) {
        String indexKey = "";
        if (cardIdentify != null) {
            indexKey = cardIdentify.getIdentify();
        }
        CardData model = CardData.parse(getCardDataByCard(context, indexKey));
        // A null cardIdentify gives an empty key, which finds nothing; records that fail to parse
        // or are illegal also come back as null.
        if (model == null || model.isIllegal()) {
            return null;
        }
        return model;
    }

    public List getCardDataList(Context context) {
        List cardDataList = new ArrayList();
        JSONObject cardMap = getCardMapByUser(context);
        if (cardMap != null) {
            Iterator itIdentify = cardMap.keys();
            while (itIdentify.hasNext()) {
                CardData cardData = CardData.parse(cardMap.optString((String) itIdentify.next(), ""));
                // Entries that fail to parse or are illegal are logged and left out, so the list
                // may be shorter than the map.
                if (cardData == null || cardData.isIllegal()) {
                    LogNfcUtils.info(TAG, "CardDataStorage::getCardDataList > cardData:" + cardData);
                } else {
                    cardDataList.add(cardData);
                }
            }
        }
        return cardDataList;
    }

    public JSONObject getCardMapByUser(Context context) {
        if (this.cardDataByUser == null) {
            this.cardDataByUser = new HashMap();
        }
        String uniqueKey = SecurityGuardUtils.getStoreKeyByContext(context);
        // The store is read only for an uncached key; an empty string or bad JSON caches nothing
        // and returns null, and the next call reads the store again.
        if (!this.cardDataByUser.containsKey(uniqueKey)) {
            IDynamicDataStoreComponent store = SecurityGuardUtils.getDynamicStore(context);
            try {
                String jsonString = store.getString(uniqueKey);
                if (!TextUtils.isEmpty(jsonString)) {
                    this.cardDataByUser.put(uniqueKey, new JSONObject(jsonString));
                }
            } catch (Throwable e) {
                LogNfcUtils.error(TAG, e);
            }
        }
        return (JSONObject) this.cardDataByUser.get(uniqueKey);
    }

    public void saveCardData(Context context, CardData cardData) {
        // The card's identify is the key, so saving a card that is already present overwrites its
        // entry.
        saveCardDataByCard(context, cardData.getIdentify(), cardData.serializeJson());
    }
}
