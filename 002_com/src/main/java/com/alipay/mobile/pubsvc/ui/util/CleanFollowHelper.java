/*
 * Keeps, for each signed-in user, a list of followed accounts suggested for cleaning and decides
 * whether the current screen should prompt about it. Sync messages feed saveCleanList, which turns
 * account ids into display models. It stores them as JSON along with a flag and a top tip, then
 * refreshes the bound screen; reset wipes all of it. bindActivity must run first for any refresh
 * to reach a screen, because the activity is held only weakly. The task posted depends on the
 * activity type, and each task checks the remote switch again.
 */
package com.alipay.mobile.pubsvc.ui.util;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.pubsvc.life.view.activity.LifeFollowFeedsActivity;
import com.alipay.mobile.pubsvc.life.view.activity.LifeServiceActivity;
import com.alipay.mobile.pubsvc.ui.PPServiceActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CleanFollowHelper {
    /**
     * Preference file named CLEAN_FOLLOW, opened once when the class loads. Every key in it ends
     * with the current user id, so different users on one device keep separate lists.
     */
    static APSharedPreferences prefs;
    /**
     * Weak, so the helper does not keep a destroyed screen alive; null means no screen is bound
     * and refreshes are skipped.
     */
    private static WeakReference activityRef;

    static {
        prefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), "CLEAN_FOLLOW");
    }

    public static List readFollowList() {
        // Returns null when nothing is saved for this user or the JSON fails to parse;
        // CleanDialogTask treats null and empty the same way.
        String list = prefs.getString("FOLLOW_SAVE" + PpChatUtils.getCurrentUserId(), null);
        LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "readFollowAccountBaseInfoList " + list);

        if (list != null) {
            try {
                return JSON.parseArray(list, FollowAccountShowModel.class);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("CleanFollowHelper", "readFollowAccountBaseInfoList", e);
            }
        }
        return null;
    }

    /**
     * Maps account ids to display models in input order, dropping repeated ids and ids with no
     * stored record. For ids a, b, a, c where c is unknown, the result holds models for a and b
     * only. Any exception from the DAO makes the whole result null instead of partial.
     */
    private static List filterFollowList(List followObjectIdList) {
        if (followObjectIdList == null) {
            return null;
        } else {
            HashSet visitSet = new HashSet();
            try {
                ArrayList arrayList = new ArrayList();
                Iterator iterator = followObjectIdList.iterator();
                while (iterator.hasNext()) {
                    String followObjectId = (String) iterator.next();
                    if (visitSet.contains(followObjectId)) {
                        LoggerFactory.getTraceLogger().warn("CleanFollowHelper", "duplicate id:" + followObjectId);
                    } else {
                        visitSet.add(followObjectId);
                        FollowAccountShowModel followAccountShowModel = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(PpChatUtils.getCurrentUserId(), followObjectId);
                        if (followAccountShowModel == null) {
                            // No stored show model: build one from the base info
                            FollowAccountBaseInfo followAccountBaseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(PpChatUtils.getCurrentUserId(), followObjectId);
                            if (followAccountBaseInfo != null) {
                                followAccountShowModel = new FollowAccountShowModel();
                                followAccountShowModel.followObjectId = followAccountBaseInfo.followObjectId;
                                followAccountShowModel.name = followAccountBaseInfo.name;
                                followAccountShowModel.avatar = followAccountBaseInfo.avatar;
                                // A model built from base info has no message, so latestMsg is set
                                // to empty instead of being left unset.
                                followAccountShowModel.latestMsg = "";
                                LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "mock FollowAccountShowModel " + followObjectId);
                            }
                        }
                        if (followAccountShowModel != null) {
                            arrayList.add(followAccountShowModel);
                        }
                    }
                }
                return arrayList;
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("CleanFollowHelper", "getFollowAccountBaseInfo", e);
                return null;
            }
        }
    }

    /**
     * Replaces any earlier binding and registers the sync callback under the clean-follow key on
     * every call. It then refreshes at once, so a flag saved earlier shows on this screen. If the
     * service is missing, only the refresh happens.
     */
    public static void bindActivity(Activity activity) {
        activityRef = new WeakReference(activity);
        LongLinkSyncService longLinkSyncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());
        if (longLinkSyncService != null) {
            longLinkSyncService.registerBizCallback("clean-follow", new CleanFollowSyncCallback(longLinkSyncService));
        }

        updateCleanNotifyView();
    }

    public static void saveCleanList(List followObjectIdList, String topTip) {
        // Nothing is stored without a user id, because every key includes it.
        if (StringUtils.isEmpty(PpChatUtils.getCurrentUserId()) || prefs == null) {
            LoggerFactory.getTraceLogger().error("CleanFollowHelper", "user or sp == null");
        } else if (followObjectIdList != null && !followObjectIdList.isEmpty()) {
            List infoList = filterFollowList(followObjectIdList);
            if (infoList != null && !infoList.isEmpty()) {
                // The flag is committed first; later, only its presence decides visibility, not
                // its value.
                prefs.putBoolean("CLEAN_FLAG" + PpChatUtils.getCurrentUserId(), true);
                prefs.commit();
                LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "saveFlag true");
                String saveStr = JSON.toJSONString(infoList);
                prefs.putString("FOLLOW_SAVE" + PpChatUtils.getCurrentUserId(), saveStr);
                prefs.commit();
                LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "saveFollowAccountBaseInfoList " + infoList);
                prefs.putString("CLEAN_TOP_TIP" + PpChatUtils.getCurrentUserId(), topTip);
                prefs.commit();
                LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "saveCleanTopTip " + topTip);
                // The refresh runs after all three commits, so the posted task reads the new list
                // and tip.
                updateCleanNotifyView();
            } else {
                LoggerFactory.getTraceLogger().warn("CleanFollowHelper", "infoList null");
            }
        } else {
            LoggerFactory.getTraceLogger().warn("CleanFollowHelper", "followObjectId null");
        }
    }

    public static String readCleanTopTip() {
        // Returns an empty string when no tip is stored for this user.
        String tip = prefs.getString("CLEAN_TOP_TIP" + PpChatUtils.getCurrentUserId(), "");
        LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "readCleanTopTip " + tip);
        return tip;
    }

    public static void reset() {
        // Clears every key in the file, which removes the saved lists of all users on this device,
        // not only the current user.
        prefs.clear();
        prefs.commit();
        // The refresh runs before the binding is dropped, so the bound screen is told the flag is
        // gone. A service activity hides its notice, and the dialog tasks return early.
        updateCleanNotifyView();
        activityRef = null;
        LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "reset");
    }

    public static void clearActivity() {
        activityRef = null;
    }

    /**
     * Only the exact config value OFF turns the feature off. A missing context, a missing service,
     * null, or any other value counts as on.
     */
    public static boolean isCleanSwitchOn() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (microApplicationContext != null) {
            ConfigService configService = (ConfigService) microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
            String scType = null;
            if (configService != null) {
                scType = configService.getConfig("PublicPlatform_Clean_Switch");
            }

            if ("OFF".equals(scType)) {
                return false;
            }
        }

        return true;
    }

    private static boolean shouldShowCleanNotify() {
        String flag = "CLEAN_FLAG" + PpChatUtils.getCurrentUserId();
        LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "needShowCleanNotifyView " + flag);
        // Checks only that the key exists; saveCleanList always writes true and reset removes it.
        return prefs.contains(flag);
    }

    /**
     * Picks the task from the bound activity's type, checked in order. PPServiceActivity gets its
     * notice view toggled, and LifeFollowFeedsActivity and LifeServiceActivity each get a dialog
     * task. Any other type gets nothing. Tasks are posted to the UI thread because saves arrive
     * from the background executor used by ReceivedMessageTask.
     */
    private static void updateCleanNotifyView() {
        WeakReference tmpRef;
        Object bound;
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // The reference is read again for each check because the activity can be collected between
        // checks.
        if ((tmpRef = activityRef) != null && (bound = tmpRef.get()) != null && bound instanceof PPServiceActivity) {
            PPServiceActivity activity = (PPServiceActivity) bound;
            boolean visible = shouldShowCleanNotify();
            activity.runOnUiThread(new CleanNotifyViewTask(visible, activity));
            LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "updateCleanNotifyViewState " + visible);
            return;
        }

        if ((tmpRef = activityRef) != null && (bound = tmpRef.get()) != null && bound instanceof LifeFollowFeedsActivity) {
            LifeFollowFeedsActivity activity = (LifeFollowFeedsActivity) bound;
            boolean visible = shouldShowCleanNotify();
            activity.runOnUiThread(new CleanDialogTask(visible, activity));
            LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "update LifeFollowFeedsActivity " + visible);
            return;
        }

        if ((tmpRef = activityRef) != null && (bound = tmpRef.get()) != null && bound instanceof LifeServiceActivity) {
            LifeServiceActivity activity = (LifeServiceActivity) bound;
            boolean visible = shouldShowCleanNotify();
            activity.runOnUiThread(new CleanDialogRunnable(visible, activity));
            LoggerFactory.getTraceLogger().debug("CleanFollowHelper", "update LifeServiceActivity " + visible);
        }
    }
}
