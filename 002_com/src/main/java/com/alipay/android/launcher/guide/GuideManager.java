/*
 * Decides whether and which start-up guide to show, and launches StartGuideActivity to show it.
 * isStartGuide relies on isShowUserGuide, which on its first run stores the install kind from
 * isUpgrade as guideType and marks that run done. Later runs return guideType while isShowGuide is
 * still true, or ask isLargeVersion about a version jump. Those preference values are shared with
 * StartGuideActivity.callMain, which clears isShowGuide and stores currentLoadVersion when the
 * user leaves the guide.
 */
package com.alipay.android.launcher.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.text.SimpleDateFormat;

public class GuideManager implements StartAlipayCommon{
    private static GuideManager guideManager = null;
    private static final int TYPE_COVERGE_INSTALL = 1;
    private static int TYPE_FIRST_INSTALL = 0;
    private static final String TAG = "GuideManager";

    private GuideManager() {

    }

    public static GuideManager getInstance() {
        if (guideManager == null) {
            guideManager = new GuideManager();
        }
        return guideManager;
    }

    /**
     * True only when the product version is ahead of the version saved by the last finished guide
     * in its first or second dot-separated number; later parts are ignored. Example: 10.2.0
     * against 10.1.9 gives 10 == 10 and 2 > 1, so true; 10.1.5 against 10.1.0 is false. With
     * nothing saved, the default 0.0.0 makes any major number above 0 an upgrade.
     */
    private boolean isLargeVersion(Context context) {
        if (context == null) {
            return false;
        }

        // StartGuideActivity writes currentLoadVersion to this same file; MODE_MULTI_PROCESS makes
        // the read pick up a write from another process.
        SharedPreferences guidePf = context.getSharedPreferences("alipayGuide",
            Context.MODE_MULTI_PROCESS);
        String currentVersion = AppInfo.getInstance().getmProductVersion();
        String lastVersion = guidePf.getString("currentLoadVersion", "0.0.0");
        LoggerFactory.getTraceLogger().info(TAG, "currentVersion = " + currentVersion);
        LoggerFactory.getTraceLogger().info(TAG, "lastVersion = " + lastVersion);
        if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(lastVersion)) {
            return false;
        }

        String[] currents = currentVersion.split("\\.");
        String[] ones = lastVersion.split("\\.");
        if (currents.length < 2 || currents.length < 2) {
            return false;
        }
        int current1 = 0;
        int current2 = 0;
        int last1 = 0;
        int last2 = 0;
        // A non-numeric part, or a saved version with fewer than two parts, throws here and the
        // catch returns false.
        try {
            current1 = Integer.parseInt(currents[0]);
            current2 = Integer.parseInt(currents[1]);
            last1 = Integer.parseInt(ones[0]);
            last2 = Integer.parseInt(ones[1]);
        } catch (Exception e) {
            return false;
        }
        if (current1 > last1) {
            return true;
        } else if (current1 == last1 && current2 > last2) {
            return true;
        } else {
            return false;
        }
    }

    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * On the first run returns 1 if isUpgrade equals TYPE_COVERGE_INSTALL and 0 otherwise. Later
     * it returns the saved guideType while the guide is unfinished, else 1 after a major or minor
     * upgrade and 2 without one.
     */
    private int isShowUserGuide(Context context) {

        SharedPreferences mainShowGuidePrefs = context.getSharedPreferences(
            "main_showGuide", 0);
        int isUpgrade = mainShowGuidePrefs.getInt("isUpgrade", 0);

        LoggerFactory.getTraceLogger().debug(TAG, "isUpgrade=" + isUpgrade);

        if (isUpgrade == 2
            || !mainShowGuidePrefs.getBoolean("isFirstShow", true)) {
            boolean isShowGuide = mainShowGuidePrefs.getBoolean(
                "isShowGuide", true);
            LoggerFactory.getTraceLogger().debug(TAG, "isShowGuide=" + isShowGuide);

            if (isShowGuide) {

                int guideType = mainShowGuidePrefs.getInt("guideType", 2);
                LoggerFactory.getTraceLogger().debug(TAG,  "guideType" + (guideType == 1 ? "覆盖安装1" : "初次安装0"));

                return guideType;
            } else {
                // The guide is already finished, so only a version jump asks for a guide again.
                if (isLargeVersion(context)) {
                    return 1;
                }
                return 2;
            }
        }

        LoggerFactory.getTraceLogger().debug(
            TAG,
            (isUpgrade == TYPE_COVERGE_INSTALL ? "覆盖安装1" : "初次安装0"));

        // isUpgrade 2 and isFirstShow false send every later call into the branch above, and
        // guideType keeps the raw isUpgrade so an unfinished guide comes back with the same type.
        // Example: isUpgrade 1 saves guideType 1 and returns 1.
        Editor editor = mainShowGuidePrefs.edit();
        // 首次显示以后 不再显示了。
        editor.putInt("isUpgrade", 2);
        editor.putInt("guideType", isUpgrade);
        editor.putBoolean("isFirstShow", false);
        editor.commit();

        return isUpgrade == TYPE_COVERGE_INSTALL ? 1 : 0;
    }

    public int isStartGuide(Context context) {
        // 用户操作引导信息
        int userGuideType = isShowUserGuide(context);

        return userGuideType == 2 ? 2 : userGuideType;

    }

    /**
     * guideType becomes the type extra that StartGuideActivity reads, and transactionID is
     * released from TaskScheduleService when that activity finishes.
     */
    public void startGuide(Context context, int guideType, String transactionID) {
        Intent startguideIntent = new Intent();
        startguideIntent.setClassName(context.getPackageName(), StartGuideActivity.class.getName());
        startguideIntent.putExtra("type", guideType);
        startguideIntent.putExtra(StartGuideActivity.TRANSACTION_ID,transactionID);
        startguideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Prefer the top activity to start the guide, falling back to the given context
        Activity activity = null;

        // Any exception along this chain, such as a null link, is swallowed and leaves activity
        // null, so the given context starts the guide.
        try {
            activity = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getTopActivity().get();
        } catch (Exception e) {

        }

        if (activity != null) {
            LoggerFactory.getTraceLogger().debug("Guide", "use topActivity");
            activity.startActivity(startguideIntent);
        } else {
            LoggerFactory.getTraceLogger().debug("Guide", "use context");
            context.startActivity(startguideIntent);
        }

        LoggerFactory.getTraceLogger().debug("Guide","start guide!!!!!");
    }
}
