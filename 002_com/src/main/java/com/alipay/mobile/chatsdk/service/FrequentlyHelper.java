/*
 * Keeps, for each signed-in user, two lists of recently visited public accounts as JSON arrays in
 * one SharedPreferences file: one list includes VIP accounts and the other excludes them. Every
 * non-VIP save or delete is mirrored onto the including list, so that list holds all accounts
 * while the excluding list holds only non-VIP ones. init seeds both lists once from the follow
 * list, ordered by follow time. Later saves insert by visit time, keep each list sorted newest
 * first, hide the ninth entry and cap the length at a configurable maximum. Writers lock on the
 * class; readers do not.
 */
package com.alipay.mobile.chatsdk.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.chatsdk.api.FrequentlyItemModel;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *
 * 常用的管理类
 *
 */
public class FrequentlyHelper {

    public final static String SP_FREQUENTLY_KEY = "frequently_key";
    private final static String SP_FREQUENTLY_KEY_INCLUDE_VIP = "frequently_key_include_vip";
    private final static String SP_FREQUENTLY_KEY_EXCLUDE_VIP = "frequently_key_exclude_vip";
    private final static String SP_FREQUENTLY_KEY_INIT = "frequently_key_has_init";
    public final static String MAX_FREQUENTLY = "PUBLICPLATFORM_MAX_FREQUENTLY";
    private static final String TAG = "PP_FrequentlyHelper";
    
    /**
     * Takes the class lock so this read-modify-write of the stored list cannot interleave with a
     * save. A non-VIP delete also removes the account from the including list.
     */
    public static void delete(String publicId, boolean isVip){
        synchronized (FrequentlyHelper.class) {
            executeDelete(publicId, isVip);
        }
    }
    
    /**
     * Stamps the visit with the server time from PublicServiceUtil; the locking happens inside
     * executeSave.
     */
    public static void save(String publicId, boolean isVip){
        executeSave(publicId, isVip, PublicServiceUtil.getServiceTime());
    }

    /**
     * 将列表项从非vip移动到vip
     * 
     * @param publicId
     */
    public static void changeNoVip2Vip(String publicId) {
        synchronized (FrequentlyHelper.class) {
            LogCatUtil.debug(TAG,"changeNoVip2Vip: publicId=" + publicId);
            // Removing from the including list first captures its entry. The next call's mirrored
            // delete then finds nothing there, but it still rewrites that list if the list is
            // non-empty.
            FrequentlyItemModel vipModel = executeDelete(publicId, true);
            FrequentlyItemModel removeModel = executeDelete(publicId, false);
            // Prefers the non-VIP entry's visit time and falls back to the including list's entry.
            // If the account is in neither list, it is not re-added.
            if (removeModel == null) {
                removeModel = vipModel;
            }
            if (removeModel != null) {
                // Saving with isVip true writes only the including list, so the account no longer
                // appears in the excluding list.
                executeSave(publicId, true, removeModel.lastVisitTime);
            }
        }
    }

    /**
     * 将列表项从vip移动到非vip
     * 
     * @param publicId
     */
    public static void changeVip2NoVip(String publicId) {
        synchronized (FrequentlyHelper.class) {
            LogCatUtil.debug(TAG,"changeVip2NoVip: publicId=" + publicId);
            // Only an entry found in the including list is moved. The save into the excluding list
            // reuses the old visit time. The mirrored save that executeSave then makes into the
            // including list stamps the current server time instead.
            FrequentlyItemModel removeModel = executeDelete(publicId, true);
            if (removeModel != null) {
                executeSave(publicId, false, removeModel.lastVisitTime);
            }
        }
        
    }

    /**
     * Removes the first entry whose publicId matches from the chosen list and returns it. Returns
     * null when there is no match, no stored list or no preferences. The list is rewritten
     * whenever it was non-empty, even without a match. With isVip false it also deletes from the
     * including list; the class lock is reentrant, so that nested delete does not block a caller
     * that already holds it.
     */
    private static FrequentlyItemModel executeDelete(String publicId, boolean isVip){
        LogCatUtil.debug(TAG,"delete: publicId=" + publicId + "；isVip="+ isVip);
        FrequentlyItemModel resultModel = null;
        // The file name ends with the user id, so each user has separate lists.
        SharedPreferences sf = AlipayApplication.getInstance().getSharedPreferences("publicplatform_sp" + PublicServiceUtil.getUserId(), Context.MODE_PRIVATE);
        if (sf == null) {
            LogCatUtil.warn(TAG,"delete: SharedPreferences is null.");
        } else {
            List<FrequentlyItemModel> resultList = null;
            resultList = FrequentlyHelper.readAll(sf, isVip);
            if (resultList != null && !resultList.isEmpty()) {
                for (FrequentlyItemModel frequentlyItemModel : resultList) {
                    if (TextUtils.equals(frequentlyItemModel.publicId, publicId)) {
                        // Removing inside the for-each only works because the loop breaks straight
                        // after; continuing to iterate would throw
                        // ConcurrentModificationException.
                        resultList.remove(frequentlyItemModel);
                        resultModel = frequentlyItemModel;
                        LogCatUtil.debug(TAG,"delete: find in list");
                        break;
                    }
                }

                boolean result = sf.edit().putString(FrequentlyHelper.getKey(isVip), JSON.toJSONString(resultList)).commit();
                LogCatUtil.error(TAG,"delete: succeed=" + result);
            } else {
                LogCatUtil.warn(TAG,"delete: SharedPreferences is null.");
            }
            
            if (!isVip) {
                LogCatUtil.debug(TAG,"delete: need delete from vip table");
                FrequentlyHelper.delete(publicId, true);
            }
        }
        return resultModel;
    }
    
    /**
     * Upserts one entry: any existing entry for the id is dropped and the new one goes at the head
     * with showInFrequently true. The list is then re-sorted by lastVisitTime, newest first.
     * Exceptions are caught and logged, and the mirror to the including list still runs
     * afterwards.
     */
    private static void executeSave(String publicId, boolean isVip, long lastVisitTime){
        synchronized (FrequentlyHelper.class) {
            LogCatUtil.debug(TAG,"executeSave: publicId=" + publicId + "；isVip="+ isVip +"；lastVisitTime="+ lastVisitTime);
            try {
                SharedPreferences sf = AlipayApplication.getInstance().getSharedPreferences("publicplatform_sp" + PublicServiceUtil.getUserId(), Context.MODE_PRIVATE);
                if (sf == null) {
                    LogCatUtil.warn(TAG,"save: SharedPreferences is null.");
                    return;
                }
                // 判断是否存在相同的数据
                List<FrequentlyItemModel> existResultList = FrequentlyHelper.readAll(sf, isVip);
                if (existResultList != null) {
                    for (FrequentlyItemModel item : existResultList) {
                        if (TextUtils.equals(item.publicId, publicId)) {
                            existResultList.remove(item);
                            break;
                        }
                    }
                }else{
                    existResultList = new ArrayList<FrequentlyItemModel>();
                }
                FrequentlyItemModel model = new FrequentlyItemModel(publicId, lastVisitTime, true);
                // Collections.sort is stable, so inserting at index 0 keeps the new entry ahead of
                // any entry with the same visit time.
                existResultList.add(0, model);
                Collections.sort(existResultList, new Comparator<FrequentlyItemModel>() {
                    @Override
                    public int compare(FrequentlyItemModel arg0, FrequentlyItemModel arg1) {
                        if (arg0.lastVisitTime > arg1.lastVisitTime) {
                            return -1;
                        } else if (arg0.lastVisitTime < arg1.lastVisitTime) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
                // Only the ninth entry (index 8) is marked hidden from read; entries further back
                // keep whatever flag they had. With 9 entries after an insertion, the oldest one
                // becomes hidden.
                if (existResultList.size() > 8) {
                    existResultList.get(8).showInFrequently = false;
                }
                // readAll already caps the list at getMaxCount, so one insertion overshoots by at
                // most one entry and a single tail removal restores the cap. With the default of
                // 8, a ninth entry is first hidden and then removed.
                if (existResultList.size() > getMaxCount()) {
                    existResultList.remove(existResultList.size() - 1);
                    LogCatUtil.debug(TAG,"save: remove tail item");
                }
                boolean result = sf.edit().putString(FrequentlyHelper.getKey(isVip), JSON.toJSONString(existResultList)).commit();
                LogCatUtil.error(TAG,"save: succeed=" + result);
            } catch (Throwable th) {
                LogCatUtil.error(TAG,th);
            }
            
            // This is skipped when the preferences are null, because that path returns early. The
            // mirrored save stamps the including list with the current server time, not with
            // lastVisitTime.
            if (!isVip) {
                LogCatUtil.debug(TAG,"save: need save to vip table");
                FrequentlyHelper.save(publicId, true);
            }
        }
    }
    
    /**
     * Returns only entries flagged showInFrequently, or null when nothing is stored. Iterating
     * from the end lets remove(index) run without skipping the element that shifts into the freed
     * slot.
     */
    public static List<FrequentlyItemModel> read(boolean isVip){
        LogCatUtil.debug(TAG,"read: includeVip=" + isVip);
        List<FrequentlyItemModel> result = FrequentlyHelper.readAll(isVip);
        if (result != null) {
            for (int length = result.size() - 1; length >= 0; length--) {
                if (!result.get(length).showInFrequently) {
                    result.remove(length);
                }
            }
        }
        LogCatUtil.debug(TAG,"read: size=" + (result != null ? result.size() : 0));
        return result;
    }

    /**
     * Unlike read, keeps hidden entries. The result is still capped at getMaxCount and is null
     * when nothing is stored.
     */
    public static List<FrequentlyItemModel> readAll(boolean isVip) {
        SharedPreferences sf = AlipayApplication.getInstance().getSharedPreferences("publicplatform_sp" + PublicServiceUtil.getUserId(), Context.MODE_PRIVATE);
        if (sf == null) {
            LogCatUtil.warn(TAG,"readAll: SharedPreferences is null.");
            return null;
        } else {
            return FrequentlyHelper.readAll(sf, isVip);
        }
    }

    /**
     * Returns null for a missing or empty value, or for JSON that fails to parse. Unparsable data
     * is also removed from the preferences so later reads start fresh.
     */
    private static List<FrequentlyItemModel> readAll(SharedPreferences sf, boolean isVip) {
        LogCatUtil.debug(TAG,"readAll: includeVip=" + isVip);
        List<FrequentlyItemModel> result = null;
        String mJsonArrayString = sf.getString(FrequentlyHelper.getKey(isVip), null);
        if (StringUtils.isEmpty(mJsonArrayString)) {
            LogCatUtil.error(TAG,"readAll: SharedPreferences data is empty");
        }else{
            try {
                result = JSON.parseArray(mJsonArrayString, FrequentlyItemModel.class);
            } catch (Throwable t) {
                boolean commitSucceed = sf.edit().remove(FrequentlyHelper.getKey(isVip)).commit();
                LogCatUtil.error(TAG,"readAll: invalid SharedPreferences data=" + mJsonArrayString+
                        ";delete succeed="+commitSucceed+";error="+t);
            }
            
            LogCatUtil.debug(TAG,"readAll: size=" + (result != null ? result.size() : 0));
            int maxCount = getMaxCount();
            if (result != null&&result.size()>maxCount) {
                LogCatUtil.debug(TAG,"readAll: size large than maxCount=" + maxCount);
                // subList returns a view backed by the parsed list, so callers that add or remove
                // through it change that list. With 10 stored and a maximum of 8, entries 0 to 7
                // are returned.
                result = result.subList(0, maxCount);
            }
        }
        return result;
    }
    
    /**
     * isVip true selects the list that includes VIP accounts; false selects the one that excludes
     * them.
     */
    private static String getKey(boolean isVip){
        return isVip ? SP_FREQUENTLY_KEY_INCLUDE_VIP : SP_FREQUENTLY_KEY_EXCLUDE_VIP; 
    }
    
    /**
     * Reads the maximum list length from ConfigService on every call. Falls back to 8 when the
     * service or the value is missing, or when the value is not an integer.
     */
    private static int getMaxCount(){
        ConfigService cs = (ConfigService) MicroServiceUtil.getExtServiceByInterface(ConfigService.class);
        if (cs != null) {
            String config = cs.getConfig(MAX_FREQUENTLY);
            if (StringUtils.isNotEmpty(config)) {
                try {
                    return Integer.valueOf(config);
                } catch (Throwable th) {
                    LogCatUtil.error(TAG,th);
                }
            }
        }
        return 8;
    }
    
    /**
     * Builds one list from the follow list, newest follow first, using the follow time as the
     * visit time, and stops at getMaxCount. With includeVip false, VIP accounts are skipped, so
     * they count toward neither limit. The sort reorders the caller's list in place. A null or
     * empty follow list writes nothing.
     */
    private static void executeInit(List<FollowAccountBaseInfo> allFollowList, boolean includeVip) {
        LogCatUtil.debug(TAG,"executeInit: includeVip=" + includeVip);
        if (allFollowList != null && !allFollowList.isEmpty()) {
            SharedPreferences sf = AlipayApplication.getInstance().getSharedPreferences("publicplatform_sp" + PublicServiceUtil.getUserId(), Context.MODE_PRIVATE);
            if (sf != null) {
                Collections.sort(allFollowList, new Comparator<FollowAccountBaseInfo>() {
                    @Override
                    public int compare(FollowAccountBaseInfo lhs, FollowAccountBaseInfo rhs) {
                        // Sorts newest follow first. Equal follow times compare as equal.
                        return rhs.gmtFollowTime > lhs.gmtFollowTime ? 1 : (rhs.gmtFollowTime < lhs.gmtFollowTime ? -1 : 0);
                    }
                });

                List<FrequentlyItemModel> resultList = new ArrayList<FrequentlyItemModel>();
                FollowAccountBaseInfo followBaseInfo;
                for (int index = 0; index < allFollowList.size(); index++) {
                    followBaseInfo = allFollowList.get(index);
                    if (includeVip || !followBaseInfo.isVipApp()) {
                        // resultList.size() < 8 is checked before the add, so only the entries at
                        // index 0 to 7 are shown; for example, the ninth accepted account gets
                        // false.
                        resultList.add(new FrequentlyItemModel(followBaseInfo.followObjectId, followBaseInfo.gmtFollowTime, resultList.size() < 8));
                        if (resultList.size() >= getMaxCount()) {
                            break;
                        }
                    }
                }

                boolean result = sf.edit().putString(FrequentlyHelper.getKey(includeVip), JSON.toJSONString(resultList)).commit();
                // Removes the value under SP_FREQUENTLY_KEY with apply, which writes
                // asynchronously, unlike the commit just above.
                sf.edit().remove(SP_FREQUENTLY_KEY).apply();
                LogCatUtil.debug(TAG,"init: succeed=" + result + ", size=" + resultList.size());
            } else {
                LogCatUtil.warn(TAG,"init: SharedPreferences is null.");
            }
        } else {
            LogCatUtil.warn(TAG,"init: allFollowList is empty.");
        }
    }
    
    private static void markHasInit() {
        SharedPreferences sf = AlipayApplication.getInstance().getSharedPreferences("publicplatform_sp" + PublicServiceUtil.getUserId(), Context.MODE_PRIVATE);
        if (sf != null) {
            sf.edit().putBoolean(SP_FREQUENTLY_KEY_INIT, true).commit();
        }
        LogCatUtil.debug(TAG,"markHasInit: mark init done");
    }
    
    /**
     * Checks only that the flag key exists, not its value.
     */
    public static boolean hasInit() {
        SharedPreferences sf = AlipayApplication.getInstance().getSharedPreferences("publicplatform_sp" + PublicServiceUtil.getUserId(), Context.MODE_PRIVATE);
        boolean hasInit = sf != null && sf.contains(SP_FREQUENTLY_KEY_INIT);
        LogCatUtil.debug(TAG,"init: has init=" + hasInit);
        return hasInit;
    }

    /**
     * 初始化
     * 
     * @param allFollowList 关注数据
     */
    public static void init(List<FollowAccountBaseInfo> allFollowList) {
        // The check, both builds and the mark run under one lock, so concurrent calls build the
        // lists for a user file at most once. markHasInit runs even when the follow list was empty
        // and nothing was written, so later calls then skip initialisation.
        synchronized (FrequentlyHelper.class) {
            if (!hasInit()) {
                // 生成vip数据
                executeInit(allFollowList, true);
                // 生成非vip数据
                executeInit(allFollowList, false);
                // 标记已经初始化
                markHasInit();
            }
        }
    }
}
