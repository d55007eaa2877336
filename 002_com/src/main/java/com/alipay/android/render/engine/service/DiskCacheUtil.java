/*
 * Keeps small per-user UI flags and lists in two layers: static in-memory maps keyed by user id,
 * backed by a private SharedPreferences file or, for the clicked service list, by
 * SecurityStorageUtils. Reads check the map first, fall back to disk and usually copy the disk
 * value into the map, so later reads skip disk. Writes update both layers. Disk keys are a fixed
 * prefix joined to the user id. Methods without a uid parameter take the current user from
 * UserInfoCacher, and most methods log and swallow exceptions, returning a default instead.
 */
package com.alipay.android.render.engine.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.SecurityStorageUtils;
import com.alipay.android.render.engine.viewbiz.AssetsHeaderView;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DiskCacheUtil {
    /**
     * Memory layer for each flag, keyed by user id; a key present with a null value still counts
     * as cached and stops the disk read.
     */
    private static Map finCardShowPopupFlags = new HashMap();
    private static Map assetEyeHiddenFlags = new HashMap();
    private static Map clickedFinServices = new HashMap();
    private static Map cache = new HashMap();
    private static Map tagRedPointSwitches = new HashMap();

    public static float getFooterRatio() {
        // Not cached in memory; returns 3.2 until setFooterRatio has written a value.
        float ratio = getPreferences().getFloat("footer_pci_w_h_ratio", 3.2f);
        LoggerUtils.logDebug("FooterDisplay", "Disk READ ratio = " + ratio);
        return ratio;
    }

    public static void setFooterRatio(float ratio) {
        LoggerUtils.logDebug("FooterDisplay", "Disk WRITE ratio = " + ratio);
        getPreferences().edit().putFloat("footer_pci_w_h_ratio", ratio).apply();
    }

    public static void saveTagRedPointSwitch(int switchValue) {
        try {
            LoggerUtils.logErrorMessage("DiskCacheUtil", "putTagRedPointSwitch:##");
            String userId = UserInfoCacher.getInstance().getCurrentUserId();
            // For example, user id "u1" gives the key "TagRedPointu1".
            String key = "TagRedPoint" + userId;
            getPreferences().edit().putInt(key, switchValue).apply();
            // Memory is updated only after the preference write returns, so an exception on the
            // disk side leaves the old cached value.
            tagRedPointSwitches.put(userId, switchValue);
        } catch (Exception e) {
            LoggerUtils.logError("DiskCacheUtil", e);
        }
    }

    public static void saveClickedFinService(String uid, List finList) {
        try {
            LoggerUtils.logErrorMessage("FinServicePopLink", "updateClickedFinService:##");
            // Memory is updated before the disk branch and even for null or empty lists, so later
            // reads return the empty list without touching disk.
            clickedFinServices.put(uid, finList);
            String key = "clicked_fin_service_" + uid;
            // A null or empty list deletes the stored key instead of writing an empty value.
            if (finList == null || finList.isEmpty()) {
                SecurityStorageUtils.getInstance().remove(key);
                LoggerUtils.logErrorMessage("FinServicePopLink", "Remove key:" + key);
            } else {
                LoggerUtils.logErrorMessage("FinServicePopLink", "Update key:" + key);
                SecurityStorageUtils.getInstance().putValue(uid, key, finList);
            }
        } catch (Exception e) {
            LoggerUtils.logErrorMessage("FinServicePopLink", "updateClickedFinService " + e.getMessage());
        }
    }

    public static void saveFinCardShowPopupFlag(String uid, boolean hasShow) {
        try {
            finCardShowPopupFlags.put(uid, hasShow);
            getPreferences().edit().putBoolean("fin_service_card_has_show_popup_" + uid, hasShow).apply();
            LoggerUtils.logDebug("FinServicePopLink", "Write : hasShow " + hasShow + ", UID = " + uid);
        } catch (Exception e) {
            LoggerUtils.logErrorMessage("FinServicePopLink", "updateFinCardShowPopupFlag " + e.getMessage());
        }
    }

    public static boolean hasShowFinServicePopup(String uid) {
        boolean hasShow = false;
        try {
            if (finCardShowPopupFlags.containsKey(uid)) {
                // A cached entry wins over disk, so a flag saved through saveFinCardShowPopupFlag
                // is seen at once.
                hasShow = (boolean) finCardShowPopupFlags.get(uid);
                LoggerUtils.logDebug("FinServicePopLink", "Read Mem: hasShow = " + hasShow + ", UID = " + uid);
            } else {
                // Missing on disk means false, and that false is cached so the next call stays in
                // memory.
                hasShow = getPreferences().getBoolean("fin_service_card_has_show_popup_" + uid, false);
                finCardShowPopupFlags.put(uid, hasShow);
                LoggerUtils.logDebug("FinServicePopLink", "Read Disk: hasShow = " + hasShow + ", UID = " + uid);
            }
        } catch (Exception e) {
            LoggerUtils.logErrorMessage("FinServicePopLink", "hasShowFinServicePopup " + e.getMessage());
            // Any failure reports the popup as not shown.
            hasShow = false;
        }
        return hasShow;
    }

    public static int getTagRedPointSwitch() {
        int switchValue = -1;
        try {
            String userId = UserInfoCacher.getInstance().getCurrentUserId();
            if (tagRedPointSwitches.containsKey(userId)) {
                // A missing value stays -1; the disk value is not copied into the map, so each
                // miss reads preferences again.
                switchValue = (int) tagRedPointSwitches.get(userId);
            } else {
                String key = "TagRedPoint" + userId;
                switchValue = getPreferences().getInt(key, -1);
            }
        } catch (Exception e) {
            LoggerUtils.logError("DiskCacheUtil", e);
        }

        return switchValue;
    }

    public static List getClickedFinService(String uid) {
        List finList = null;
        try {
            if (clickedFinServices.containsKey(uid)) {
                LoggerUtils.logErrorMessage("FinServicePopLink", "getClickedFinService hit mem cache.");
                // May be null if null or an empty list was saved; the null check below turns that
                // into an empty list.
                finList = (List) clickedFinServices.get(uid);
            } else {
                LoggerUtils.logErrorMessage("FinServicePopLink", "getClickedFinService read disk.");
                String key = "clicked_fin_service_" + uid;
                // The type reference makes the stored value come back as a List<String>.
                finList = (List) SecurityStorageUtils.getInstance().getValue(uid, key, new ClickedFinServiceTypeRef());
                clickedFinServices.put(uid, finList);
            }
        } catch (Exception e) {
            LoggerUtils.logErrorMessage("FinServicePopLink", "getClickedFinService " + e.getMessage());
        }
        // The result is never null; a fresh empty LinkedList is not stored, so changes to it
        // persist only if passed to saveClickedFinService.
        if (finList == null) {
            finList = new LinkedList();
        }
        return finList;
    }

    public static void hideAssetEye() {
        LoggerUtils.logDebug(AssetsHeaderView.TAG, "show eye has hidden");
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        // Skips users with no id and users already marked hidden; the isAssetEyeHidden call also
        // loads the flag into memory. No method here clears the flag, so it stays set once
        // written.
        if (!TextUtils.isEmpty(userId) && !isAssetEyeHidden()) {
            assetEyeHiddenFlags.put(userId, true);
            getPreferences().edit().putBoolean("_asset_eye_hidden_prefix" + userId, true).apply();
        }
    }

    public static boolean isAssetEyeHidden() {
        Boolean isAssetEyeHidden = null;
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        boolean isHidden = false;
        if (assetEyeHiddenFlags.containsKey(userId)) {
            LoggerUtils.logDebug(AssetsHeaderView.TAG, "memory get eye hidden = " + assetEyeHiddenFlags.get(userId));
            isHidden = (boolean) assetEyeHiddenFlags.get(userId);
        } else {
            // Defaults to false when never written; the result is cached under the user id even on
            // a miss.
            isAssetEyeHidden = getPreferences().getBoolean("_asset_eye_hidden_prefix" + userId, false);
            if (isAssetEyeHidden != null) {
                isHidden = isAssetEyeHidden;
            }
            assetEyeHiddenFlags.put(userId, isHidden);
            LoggerUtils.logDebug(AssetsHeaderView.TAG, "Disk get eye hidden = " + isHidden);
        }
        return isHidden;
    }


    private static SharedPreferences prefs;

    private static SharedPreferences getPreferences() {
        // Created lazily on first use and reused by every reader and writer here.
        if (prefs == null) {
            prefs = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("fortunehome_preference", Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
