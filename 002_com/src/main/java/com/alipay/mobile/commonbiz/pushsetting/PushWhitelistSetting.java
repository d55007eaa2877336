/*
 * Decides whether to show a push whitelist guide dialog, and which variant of it to show.
 * whitelistSetting is the entry point. It needs a non-empty business key and the "white_show" flag
 * set to "1" in the multi-process push_cfg_value preferences. It also needs enough time since the
 * last global and per-business showing, read from a private preferences file.
 * whitelistSettingSwitch then picks a variant from the "white_solution" value: two variants open a
 * settings screen and end the process, while the rest show instructions on a disabled button.
 * showPushDialog stamps both timestamps just before the dialog appears.
 */
package com.alipay.mobile.commonbiz.pushsetting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi;
import com.alipay.mobile.common.utils.DensityUtil;

import java.util.List;

public class PushWhitelistSetting {

    private static final String TAG = "PushWhitelistSetting";
    /**
     * Key for the last time any business showed the dialog, in epoch milliseconds, stored in the
     * private pushwhite preferences.
     */
    public final static String PUSH_WHITE_LIST_SHOW = "push_white_list_show_time";
    /**
     * Name of the multi-process preferences file that holds the WHITE_SHOW switch and the SOLUTION
     * variant.
     */
    public static final String NAME = "push_cfg_value";
    public static final String WHITE_SHOW = "white_show";
    public static final String SOLUTION = "white_solution";

    /**
     * A missing key reads as "0"; only the exact string "1" enables the dialog, and any other
     * value disables it.
     */
    private static boolean getPushConfig(Context context) {

        LoggerFactory.getTraceLogger().info(TAG, "getPushConfig start");
        SharedPreferences perf = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS);
        String whiteShow = perf.getString(WHITE_SHOW, "0");


        if (whiteShow != null && !whiteShow.equals("") && whiteShow.equals("1")) {

            LoggerFactory.getTraceLogger().info(TAG, "getPushConfig == 1");
            return true;
        }
        LoggerFactory.getTraceLogger().info(TAG, "getPushConfig == 0");
        return false;
    }

    /**
     * Asks PackageManager for activities that answer a bare action intent under
     * MATCH_DEFAULT_ONLY, so only activities declaring the default category count; one or more
     * matches yields true.
     */
    public static boolean isIntentAvailable(Context context, String action) {

        LoggerFactory.getTraceLogger().info(TAG, "isIntentAvailable start action = " + action);
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        final List list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (list.size() > 0) {

            LoggerFactory.getTraceLogger().info(TAG, "isIntentAvailable true");
            return true;
        }
        LoggerFactory.getTraceLogger().info(TAG, "isIntentAvailable false");
        return false;
    }

    /**
     * Both the global key and the business key get the current time. commit writes synchronously
     * before the show, so the limits apply even if showing then fails.
     */
    private static void showPushDialog(String businessType, SharedPreferences push, AUImageDialog dialog) {

        SharedPreferences.Editor edit = push.edit();
        edit.putLong(PUSH_WHITE_LIST_SHOW, System.currentTimeMillis());
        edit.putLong(businessType, System.currentTimeMillis());
        edit.commit();
        dialog.showWithoutAnim();
    }

    /**
     * Returns silently for a null or empty business, because that string is the per-business
     * preference key.
     */
    public static void whitelistSetting(final Context context, final String title, final String subtitle, final String message, final String business) {
        LoggerFactory.getTraceLogger().info(TAG, "whitelistSetting start");
        if (business == null || "".equals(business)) {

            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "title = " + title + "|subtitle = " + subtitle
                + "|message = " + message + "|bissinesstype = " + business);

        boolean pushConfig = getPushConfig(context);
        if (pushConfig) {
            LoggerFactory.getTraceLogger().info(TAG, "getPushConfig(context) == true");

            SharedPreferences shared = context.getSharedPreferences("com.alipay.android.phone.commonbiz.pushwhite", Context.MODE_PRIVATE);

            // A stored 0 means never shown, and it passes its check directly.
            final long lastshowtime = shared.getLong(PUSH_WHITE_LIST_SHOW, 0);
            long bislastshowtime = shared.getLong(business, 0);

            // Both spans are in seconds, and Math.abs below treats a stored time in the future
            // like one equally far in the past.
            long timespan = (System.currentTimeMillis() - lastshowtime) / 1000;
            long bistimespan = (System.currentTimeMillis() - bislastshowtime) / 1000;

            LoggerFactory.getTraceLogger().info(TAG, "lastshowtime = " + lastshowtime + " bislastshowtime = " + bislastshowtime + " timespan = " + timespan + " bistimespan = " + bistimespan);
            // A 24-hour global gap and a 30-day per-business gap must both hold. Example: a global
            // show 25 hours ago gives 90000, above 86400, but a business show 10 days ago gives
            // 864000, below 2592000, so nothing is shown.
            if ((lastshowtime == 0 || Math.abs(timespan) > 60 * 60 * 24) && (bislastshowtime == 0 || Math.abs(bistimespan) > 60 * 60 * 24 * 30)) {
                whitelistSettingSwitch(context, title, subtitle, message, business, shared);
                return;
            }
        }
    }

    /**
     * Builds a half-transparent dialog with the whitelist image and title, joins subtitle and
     * message with a newline, then picks a variant from the SOLUTION value.
     */
    private static void whitelistSettingSwitch(final Context context, String title, String subtitle, String message, final String business, final SharedPreferences push) {

        LoggerFactory.getTraceLogger().info(TAG, "SalesPromotionLimitDialog show start");
        final AUImageDialog dialog = AUImageDialog.getInstance(context);
        dialog.setBackgroundTransparency(0.5f);
        dialog.setLogoBackgroundResource(R.drawable.pushwhitelist);
        dialog.setTitle(title);

        dialog.setSubTitle(subtitle + "\n" + message);
        dialog.setCloseButtonVisibility(View.VISIBLE);
        SharedPreferences perf = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS);
        String whiteShow = perf.getString(SOLUTION, "0");

        LoggerFactory.getTraceLogger().info(TAG, "SalesPromotionLimitDialog whiteShow = " + whiteShow);

        // Each branch tests whether whiteShow is a suffix of the variant name, not whether it is
        // equal. "XM_B1", "B1" and "1" all match here, while "T1" skips this branch and is taken
        // by SM_T1. The default "0" matches no branch, so the dialog is built but never shown and
        // no timestamps are written, and the next call may try again.
        if ("XM_B1".endsWith(whiteShow) && isIntentAvailable(context, "miui.intent.action.OP_AUTO_START")) {
            dialog.setConfirmBtnText(context.getString(R.string.goto_push_setting));
            dialog.setOnConfirmBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    // The action is checked again at click time; the NEW_TASK flag lets
                    // startActivity work from a context that is not an Activity.
                    if (isIntentAvailable(context, "miui.intent.action.OP_AUTO_START")) {
                        try {
                            LoggerFactory.getTraceLogger().info(TAG, "XM_B1 goto setting");
                            intent.setAction("miui.intent.action.OP_AUTO_START");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);


                            // Once the settings screen starts, native crash handling is told of
                            // the exit, logs are flushed and the process is killed, with
                            // System.exit(10) reached only if killProcess returns. A throw from
                            // startActivity skips all of this, and the app keeps running.
                            NativeCrashHandlerApi.onExit();
                            com.alipay.mobile.quinox.utils.MonitorLogger.flush(true);
                            Process.killProcess(Process.myPid());
                            System.exit(10);
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().info(TAG, "XM_B1 goto setting error = " + e.getMessage());
                        }
                    } else {
                        LoggerFactory.getTraceLogger().info(TAG, "miui.intent.action.OP_AUTO_START is available");
                    }
                }
            });
            showPushDialog(business, push, dialog);

        } else if ("SM_T1".endsWith(whiteShow)) {
            dialog.setConfirmBtnText(context.getString(R.string.goto_push_setting_sm_t1));
            // This variant gives instructions rather than an action: the confirm button is
            // disabled, its background made transparent and its text black, so it reads as plain
            // text.
            dialog.getConfirmBtn().setEnabled(false);
            dialog.getConfirmBtn().setBackgroundColor(0);
            dialog.getConfirmBtn().setTextColor(context.getResources().getColor(R.color.TextColorBlack));

            showPushDialog(business, push, dialog);
        } else if ("HW_T1".endsWith(whiteShow)) {
            dialog.setConfirmBtnText(context.getString(R.string.goto_push_setting_hw_t1));
            dialog.getConfirmBtn().setEnabled(false);
            // Wrapping is allowed and the button height is set to 50 dp in pixels, so longer
            // instruction text fits.
            dialog.getConfirmBtn().setSingleLine(false);
            dialog.getConfirmBtn().setBackgroundColor(0);
            dialog.getConfirmBtn().setTextColor(context.getResources().getColor(R.color.TextColorBlack));
            ViewGroup.LayoutParams lp = dialog.getConfirmBtn().getLayoutParams();
            lp.height = DensityUtil.dip2px(context, 50);

            showPushDialog(business, push, dialog);
        } else if ("HW_T2".endsWith(whiteShow)) {
            dialog.setConfirmBtnText(context.getString(R.string.goto_push_setting_hw_t2));
            dialog.getConfirmBtn().setEnabled(false);
            dialog.getConfirmBtn().setBackgroundColor(0);
            dialog.getConfirmBtn().setTextColor(context.getResources().getColor(R.color.TextColorBlack));

            showPushDialog(business, push, dialog);
        } else if ("MZ_T1".endsWith(whiteShow) && isIntentAvailable(context, "com.meizu.power.POWER_UI_MAIN")) {
            dialog.setConfirmBtnText(context.getString(R.string.goto_push_setting));
            dialog.setOnConfirmBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the clicked view's context rather than the captured one; the same exit
                    // sequence follows a successful start.
                    if (isIntentAvailable(v.getContext(), "com.meizu.power.POWER_UI_MAIN")) {
                        try {
                            LoggerFactory.getTraceLogger().info(TAG, "MZ_T1 goto setting");
                            Intent intent = new Intent("com.meizu.power.POWER_UI_MAIN");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            v.getContext().startActivity(intent);


                            NativeCrashHandlerApi.onExit();
                            com.alipay.mobile.quinox.utils.MonitorLogger.flush(true);
                            Process.killProcess(Process.myPid());
                            System.exit(10);
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().info(TAG, "MZ_T1 goto setting error = " + e.getMessage());
                        }
                    }

                }
            });
            showPushDialog(business, push, dialog);
        } else if ("OP_T1".endsWith(whiteShow)) {
            // Same disabled, multi-line, 50 dp button form as HW_T1, with its own instruction
            // text.
            dialog.setConfirmBtnText(context.getString(R.string.goto_push_setting_op_t1));
            dialog.getConfirmBtn().setEnabled(false);
            dialog.getConfirmBtn().setSingleLine(false);
            dialog.getConfirmBtn().setBackgroundColor(0);
            dialog.getConfirmBtn().setTextColor(context.getResources().getColor(R.color.TextColorBlack));
            ViewGroup.LayoutParams lp = dialog.getConfirmBtn().getLayoutParams();
            lp.height = DensityUtil.dip2px(context, 50);

            showPushDialog(business, push, dialog);
        }


    }


}
