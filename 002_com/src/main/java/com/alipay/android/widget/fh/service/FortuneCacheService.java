/*
 * Keeps per-user fortune home state: the last home response in secure storage, intro-page and
 * agreement flags in a private SharedPreferences file backed by in-memory maps, and the
 * asset-hidden status delegated to AssetUnityCacheService. Keys are built by appending the user id
 * to a fixed prefix, so each user's values are kept apart. Writing a cached response, or reading
 * one for the first time, also copies the asset card's origin data into AssetUnityCacheService,
 * and a preference flag limits the read-side copy to once per user. The single instance is created
 * lazily under the class lock.
 */
package com.alipay.android.widget.fh.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.fortune.service.asset.AssetUnityCacheService;
import com.alipay.android.render.engine.service.UserInfoCacher;
import com.alipay.android.render.engine.utils.SecurityStorageUtils;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fh.utils.FortuneLogRemote;
import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.PbResultAssetPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 财富号缓存数据
 */
public class FortuneCacheService {

    private static FortuneCacheService instance;
    /**
     * In-memory mirror of the intro flag per user, filled on the first read or write so that later
     * reads skip SharedPreferences.
     */
    private Map introShowedCache = new ConcurrentHashMap();
    /**
     * In-memory mirror of the agreement flag; unlike the intro map, it is filled from preferences
     * only when a stored value exists.
     */
    private Map agreementSignedCache = new ConcurrentHashMap();
    /**
     * Used only by setUserId and getUserId; the storage methods resolve the current user through
     * UserInfoCacher instead.
     */
    private String userId;
    /**
     * User ids whose read-side asset sync is done or already recorded in preferences, which lets
     * shouldLoadCache skip the preference lookup.
     */
    private List loadedCacheKeys = new ArrayList();
    private AssetUnityCacheService assetUnityCacheService;
    /**
     * Opened when the singleton is created; every flag and marker in this class lives in this one
     * file.
     */
    private SharedPreferences preferences = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("fortunehome_preference", Context.MODE_PRIVATE);;


    private FortuneCacheService(){}

    public static FortuneCacheService getInstance(){
        synchronized (FortuneCacheService.class) {
            if (instance == null) {
                instance = new FortuneCacheService();
            }
            return instance;
        }
    }

    /**
     * Stores the response under the current user, then syncs the asset cache; returns true only
     * when both steps finish without an exception. A null response or a missing user id returns
     * false without writing.
     */
    public boolean cacheFortune(ResponseStorage homeResult){
        boolean success = false;
        if (homeResult == null) {
            return success;
        }
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userId)) {
            FortuneDebugLogger.debug6("FortuneCacheService","cacheFortune userId is null");
        } else {
            try {
                // The key embeds the user id as well; for example, user 42 writes under
                // "_FortuneHomeWidgetData42".
                SecurityStorageUtils.getInstance().putValue(userId, "_FortuneHomeWidgetData"+userId, homeResult);
                syncAssetUnityCache(homeResult);
                success = true;
                FortuneDebugLogger.debug6("FortuneCacheService","设置缓存，homeResult="+homeResult);
            } catch (Exception e) {
                FortuneDebugLogger.errorThrowable("FortuneCacheService",e);
            }
        }
        return success;
    }

    /**
     * 首次获取到缓存的时候，需要将缓存中的资产总额的Asset数据保存一份到新的资产总额缓存中
     */
    private void saveCacheOnce(String userId, ResponseStorage responseStorage){
        // Runs the sync at most once per user across restarts: after syncing, the id is recorded
        // in memory and a persistent flag is written.
        if (shouldLoadCache(userId)) {
            syncAssetUnityCache(responseStorage);
            loadedCacheKeys.add(userId);
            preferences.edit().putBoolean("has_get_cache_key"+userId,true).apply();
        }
    }

    /**
     * Calls getAssetUnityCacheService first so the field used below is set, then finds the first
     * card of type ALIPAY_WEALTH_TAB_ASSET and passes its asset origin and version under the
     * current user. The loop stops at that card even when it carries no asset. responseStorage
     * must be non-null, which both callers check.
     */
    private void syncAssetUnityCache(ResponseStorage responseStorage){
        //同步更新更改资产总额的缓存数据
        if (getAssetUnityCacheService() != null && responseStorage.responsePB != null && responseStorage.responsePB.result != null && responseStorage.responsePB.result.cardModel != null) {
            List<CardModelEntryPB> cardModelEntryPBList = responseStorage.responsePB.result.cardModel;
            for (CardModelEntryPB cardModelEntryPB : cardModelEntryPBList) {
                if (cardModelEntryPB != null){
                    if (TextUtils.equals(cardModelEntryPB.cardTypeId, "ALIPAY_WEALTH_TAB_ASSET")){
                        if (cardModelEntryPB.dataModel != null && cardModelEntryPB.dataModel.pbResult != null && cardModelEntryPB.dataModel.pbResult.asset != null){
                            PbResultAssetPB asset = cardModelEntryPB.dataModel.pbResult.asset;
                            String userId = UserInfoCacher.getInstance().getCurrentUserId();
                            assetUnityCacheService.setOriginAssets(userId,asset.originVersion,asset.origin);
                        }
                        break;
                    }
                }
            }
        }else {
            // Logged both when the service is missing and when the response has no card list.
            FortuneDebugLogger.logEngineError("FortuneCacheService","AssetUnityCacheService init error");
        }
    }

    /**
     * Returns true only for a user with neither a memory entry nor a preference flag; a flag found
     * here is copied into memory so the next call skips preferences.
     */
    private boolean shouldLoadCache(String userId){
        if (!loadedCacheKeys.contains(userId)) {
            if (preferences.contains("has_get_cache_key"+userId)) {
                loadedCacheKeys.add(userId);
            }else {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the current user's stored response, or null when the user id is empty, nothing is
     * stored, or the read throws.
     */
    public ResponseStorage getFortune(){
        ResponseStorage homeResult = null;
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userId)) {
            FortuneDebugLogger.debug6("FortuneCacheService","getFortune userId is null");
        } else {
            try {
                homeResult = (ResponseStorage) SecurityStorageUtils.getInstance().getValue(userId, "_FortuneHomeWidgetData"+userId, new CacheTypeReference(this));
                // Only a found response triggers the one-time sync; a miss is logged remotely as
                // getSecurityCacheNull.
                if (homeResult != null){
                    //之前缓存的老用户需要走同步数据的逻辑
                    saveCacheOnce(userId,homeResult);
                }else {
                    FortuneLogRemote.logRpcResult("getSecurityCacheNull");
                }
                FortuneDebugLogger.debug6("FortuneCacheService","获取缓存，userId = "+ userId +", homeResult="+homeResult);
            } catch (Exception e) {
                FortuneDebugLogger.errorThrowable("FortuneCacheService",e);
            }
        }
        return homeResult;
    }

    /**
     * Writes to preferences only when memory lacks the user or holds a different value, so setting
     * true twice writes once; memory is updated every time.
     */
    public void setIntroShowed(String userId, boolean isIntroShowed){
        FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink", userId + ": setIntroShowed = " + isIntroShowed);
        // Unboxing the stored Boolean compares values, not references.
        boolean needSyncToShareFile = !introShowedCache.containsKey(userId) || (Boolean)introShowedCache.get(userId) != isIntroShowed;
        if (needSyncToShareFile){
            preferences.edit().putBoolean("_is_intro_showed"+userId, isIntroShowed).apply();
        }
        introShowedCache.put(userId, isIntroShowed);
    }

    /**
     * Checks memory first, otherwise the preference (default false), which is then cached. Returns
     * true if the user has seen the intro or the configuration skips it, so a new user still gets
     * true when FortuneHome_Display_IntroPage is not "true".
     */
    public boolean isIntroShowed(String userId){
        Boolean isIntroShowed = null;
        if (introShowedCache.containsKey(userId)) {
            isIntroShowed = (Boolean) introShowedCache.get(userId);
            FortuneDebugLogger.debug6("FortuneCacheService","Check memory : " + isIntroShowed);
        }else {
            boolean isIn = preferences.getBoolean("_is_intro_showed"+userId, false);
            FortuneDebugLogger.debug6("FortuneCacheService","Check preference : " + isIn);
            introShowedCache.put(userId, isIn);
            isIntroShowed = (Boolean) introShowedCache.get(userId);
        }
        boolean ret = true;
        if ((isIntroShowed != null && isIntroShowed)
                || FortuneConfigService.getInstance().isIntroSkipped()) {
            ret = true;
        } else {
            ret = false;
        }
        FortuneDebugLogger.debug6("FortuneCacheService", "isIntroShowed ret : " + ret + ", UID = " + userId);
        return ret;
    }

    /**
     * Returns "true", "false", or an empty string when nothing was set; the key uses the current
     * user, while setAgreementChecked takes the id as a parameter.
     */
    public String getAgreementChecked(){
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        return preferences.getString("_is_agreement_checked"+userId, "");
    }

    /**
     * Stored as the strings "true" or "false" rather than a boolean, and written on every call
     * with no memory cache.
     */
    public void setAgreementChecked(String userId, boolean isChecked){
        String valueChecked = "";
        if (isChecked) {
            valueChecked = "true";
        }else {
            valueChecked = "false";
        }
        preferences.edit().putString("_is_agreement_checked"+userId, valueChecked).apply();
    }

    /**
     * Follows the same write-on-change rule as setIntroShowed, keyed with the _is_agreement_sign
     * prefix.
     */
    public void setAgreementSigned(String userId, boolean isAgreementSigned){
        FortuneDebugLogger.debug6("FortuneCacheService", "isAgreementSigned set agreement : " + isAgreementSigned);
        boolean needSyncToShareFile = !agreementSignedCache.containsKey(userId) || (Boolean)agreementSignedCache.get(userId) != isAgreementSigned;
        if (needSyncToShareFile){
            preferences.edit().putBoolean("_is_agreement_sign"+userId, isAgreementSigned).apply();
        }
        agreementSignedCache.put(userId, isAgreementSigned);
    }

    /**
     * Checks memory first, then preferences only if a value was stored; an absent key returns
     * false without caching, so the next call checks preferences again.
     */
    public boolean isAgreementSigned(String userId){
        Boolean isAgreementSigned = false;
        if (agreementSignedCache.containsKey(userId)) {
            isAgreementSigned = (Boolean) agreementSignedCache.get(userId);
            FortuneDebugLogger.debug6("FortuneCacheService", "isAgreementSigned, Check memory : " + isAgreementSigned);
        }else {
            //先从preference取出
            if(preferences.contains("_is_agreement_sign"+userId)){
                boolean isIn = preferences.getBoolean("_is_agreement_sign"+userId, false);
                agreementSignedCache.put(userId, isIn);
                isAgreementSigned = (Boolean) agreementSignedCache.get(userId);
                FortuneDebugLogger.debug6("FortuneCacheService", "isAgreementSigned, Check preference : " + isAgreementSigned);
            }
        }

        if (isAgreementSigned == null) {
            isAgreementSigned = false;
        }
        return isAgreementSigned;
    }

    /**
     * 设置资产总额隐藏状态
     */
    public void setAssetHidden2(boolean isHideAsset){
        // Applies to the current user and does nothing when AssetUnityCacheService cannot be
        // found.
        if (getAssetUnityCacheService() != null){
            String userId = UserInfoCacher.getInstance().getCurrentUserId();
            getAssetUnityCacheService().setAssetHidden(userId,isHideAsset);
        }
    }

    /**
     * 获取资产总额隐藏状态
     */
    public boolean isAssetHidden(){
        // Returns false when the service cannot be found.
        if (getAssetUnityCacheService() != null){
            String userId = UserInfoCacher.getInstance().getCurrentUserId();
            return assetUnityCacheService.isAssetHidden(userId);
        }
        return false;
    }

    /**
     * Looked up lazily and retried on every call while still null, so a service that becomes
     * available later is picked up.
     */
    public AssetUnityCacheService getAssetUnityCacheService(){
        if (assetUnityCacheService == null) {
            assetUnityCacheService = (AssetUnityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AssetUnityCacheService.class.getName());
        }
        return assetUnityCacheService;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public String getUserId(){
        return this.userId;
    }


}
