/*
 * Keeps a capped JSON list of content ids and a red-dot flag for each tab key, in a preference
 * group per user, and updates them from long-link sync messages for the "CONTENT-QA" biz. initSync
 * must run first to register the singleton with O2oSyncProcessor. After that, each incoming
 * message adds its content id to the tab's list and turns that tab's red dot on. Callers read the
 * list with getCachedContentIds, read the flag with needShowRedDot, and clear it with
 * updateShowRedDot.
 */
package com.alipay.android.phone.o2o.o2ocommon.sync;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class LcMyQuestionSync extends O2oSyncCallback {
    /**
     * Also used as the biz passed to registerSync, so it decides which sync messages arrive here.
     */
    private final String tag = "CONTENT-QA";
    private static LcMyQuestionSync instance;
    private APSharedPreferences preferences = null;

    private String spGroupName;

    private LcMyQuestionSync() {
        // The user id is read only once, so the cached singleton keeps using the group of
        // whichever user was current at the first getInstance call.
        spGroupName = "LORREZO_LIFECIRCLE_" + GlobalConfigHelper.getCurUserId() + "_MY_QUESTION_GROUP";
        preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), spGroupName, Context.MODE_PRIVATE);
    }

    public static LcMyQuestionSync getInstance() {
        if (instance == null) {
            instance = new LcMyQuestionSync();
        }
        return instance;
    }

    /**
     * Parses the tab's stored JSON string. An empty or null tab, or a tab with nothing stored,
     * gives a new empty array, which is not saved until updateDiskContentIds writes it back.
     */
    public JSONArray getCachedContentIds(String tab) {
        if(!TextUtils.isEmpty(tab)){
            String ids = preferences.getString(tab, "");
            if(!TextUtils.isEmpty(ids)){
                JSONArray array = JSONArray.parseArray(ids);
                return array;
            }
        }
        return new JSONArray();
    }

    public void initSync() {
        O2OLog.getInstance().info(tag, "kaifu  register sync  ");
        O2oSyncProcessor.getInstance().registerSync(tag, this);
    }

    public boolean needShowRedDot(String tab) {
        return preferences.getBoolean(tab + "_DOT", false);
    }

    @Override
    public void onReceiveMessage(SyncMessage message) {
        super.onReceiveMessage(message);
        O2OLog.getInstance().info(tag, "kaifu  receive sync message " + message.msgData);
        // Only the first array element is handled; its "pl" field is itself a JSON string carrying
        // "tab" and "contentId".
        JSONArray msgArr = JSONArray.parseArray(message.msgData);
        if (msgArr.size() > 0) {
            JSONObject msg = msgArr.getJSONObject(0);
            if (msg.containsKey("pl")) {
                JSONObject pl = JSON.parseObject(msg.getString("pl"));
                updateDiskContentIds(pl.getString("tab"), pl.getString("contentId"), true);
            }
        }
    }

    public void updateDiskContentIds(String tab, String contentId, boolean isAdd) {
        JSONArray contentIds = getCachedContentIds(tab);
        // An add first removes any existing copy, so a repeated id moves to the end instead of
        // appearing twice. When the list already holds more than 10 ids the oldest at index 0 is
        // dropped, so a list of 11 loses one and gains one, staying at 11.
        if (isAdd) {
            if (contentIds.contains(contentId)) {
                contentIds.remove(contentId);
            }
            if (contentIds.size() > 10) {
                contentIds.remove(0);
            }
            contentIds.add(contentId);
            // Every add sets the red dot, even when the id was already in the list.
            updateShowRedDot(tab, true);
        } else if (contentIds.contains(contentId)) {
            contentIds.remove(contentId);
        }
        preferences.putString(tab, contentIds.toJSONString());
        preferences.commit();
    }

    public void updateShowRedDot(String tab, boolean isShow) {
        // The flag is stored under the tab name plus "_DOT", so tab "T" uses key "T_DOT" beside
        // the list stored under "T".
        preferences.putBoolean(tab + "_DOT", isShow);
        preferences.commit();
    }
}
