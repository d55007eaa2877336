/*
 * Decides whether to report the device location when certain pages open or login events occur,
 * spacing reports by the time since the last one. After an advised method body runs, it passes the
 * signature and target to an urgent task-schedule executor, or runs inline if that service is
 * unavailable. Static entry points pass a page name directly instead. The decision reads the last
 * report time from shared preferences and a config string of page|seconds entries, and each report
 * writes the current time back. The other hooks do nothing.
 */
package com.alipay.mobile.aspect.advice;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.ali.user.mobile.report.ReportLocationService;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class UploadLocationAdvice implements Advice {

    /**
     * First resolves thisPoint: the given name, or the advised activity's class name when onCreate
     * of one of the two base activities was advised. It then picks a threshold. The first-login
     * point reports with no time check. With no config, listed pages report after 5 minutes and
     * others after 30. With config, a listed page uses its own seconds and others use the
     * defaultTime entry or 30 minutes. Any throwable is logged and swallowed.
     */
    static void uploadLocationInternal(String signature, Object target, String thisPoint) {
        try{
            Context applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.alipay.android.phone.businesscommon", Context.MODE_PRIVATE);
            // A missing key yields 0, making timespan the whole current epoch time, so every path
            // below treats the page as overdue and reports.
            long lastuplocationtime = sharedPreferences.getLong("lastuploadlocationtime", 0);
            long timespan = System.currentTimeMillis() - lastuplocationtime;
            LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "uplocation onExecutionAfter lastuplocationtime = "+lastuplocationtime+" timespan = "+timespan);
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            if (microApplicationContext == null) {
                LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "microApplicationContext not found");
                return;
            }
            ConfigService configService = ((ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName()));
            if (configService == null) {
                LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "ConfigService not found");
                return;
            }
            String switchValue = configService.getConfig("switchKeyNameAndTimeSpanAndroidUpLocationActivity");
            LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "switchValue = " + switchValue);
            // When called from the advice, thisPoint is null and the name comes from the target.
            // The static entry points supply the name and skip the signature check.
            if (TextUtils.isEmpty(thisPoint)) {
                if (signature != null && target != null) {
                    // Any advised method other than the two base-activity onCreate signatures is
                    // ignored.
                    if (!"void com.alipay.mobile.framework.app.ui.BaseActivity.onCreate(Bundle)".equals(signature) && !"void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onCreate(Bundle)".equals(signature)) {
                        return;
                    }
                    thisPoint = target.getClass().getName();
                } else {
                    return;
                }
            }
            LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "Click Activity: thisPoint=" + thisPoint);
            // The first-login point bypasses both the config and the time checks.
            if (TextUtils.equals("alipay.firstLogin", thisPoint)) {
                reportLocationAndSaveTime(thisPoint, sharedPreferences);
                LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "but first login, Report Activity Location; thisPoint = " + thisPoint);
                return;
            }
            if (TextUtils.isEmpty(switchValue)) {
                // With no config the outer gate is 5*60*1000 = 300000 ms. Math.abs makes a clock
                // moved backwards count as elapsed time too.
                if ((lastuplocationtime == 0) || (Math.abs(timespan) > (5 * 60 * 1000))) {
                    LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "(switchValue == null||switchValue = ' ')&&(lastuplocationtime == 0||Math.abs(timespan) > 5*60*1000)");
                    // These listed pages and the auto-login point report once the 5-minute gate
                    // passes. Any other page also needs more than 30*60*1000 = 1800000 ms since
                    // the last report.
                    if (thisPoint.equals("com.alipay.mobile.security.login.ui.AlipayUserLoginActivity")
                            || thisPoint.equals("com.ali.user.mobile.register.ui.AliUserRegisterAvatarActivity_")
                            || thisPoint.equals("com.alipay.mobile.withdraw.ui.WithdrawActivity_")
                            || thisPoint.equals("com.alipay.mobile.fund.ui.FundTransferOutActivity_")
                            || thisPoint.equals("com.alipay.android.phone.wealth.bankcardmanager.ui.AddBankCardStepOneActivity_")
                            || thisPoint.equals("alipay.autoLogin")) {
                        LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "switchValue=null:Activity start upload location; thisPoint=" + thisPoint);
                        reportLocationAndSaveTime(thisPoint, sharedPreferences);
                    } else {
                        if (Math.abs(timespan) > 30 * 60 * 1000) {
                            LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "timeout 30 minutes report Activity Location; thisPoint=" + thisPoint);
                            reportLocationAndSaveTime(thisPoint, sharedPreferences);
                        } else {
                            LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "This Activity not need upload Location ");
                        }
                    }
                }
            } else {
                // Config entries are found by the page name followed by '|'. For example, a config
                // containing "x.Page|120," gives x.Page a 120-second threshold.
                String flagInfo = thisPoint + "|";
                // Default threshold of 30 minutes in ms for pages with no entry, unless the
                // defaultTime entry overrides it.
                long timeSpanOne = 1800000;
                if (!switchValue.contains(flagInfo)) {
                    // A page with no entry and no recorded report reports at once.
                    if (lastuplocationtime == 0) {
                        LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "lastuplocationtime == 0, report Activity Location; thisPoint=" + thisPoint);
                        reportLocationAndSaveTime(thisPoint, sharedPreferences);
                        return;
                    } else if (switchValue.contains("com.alipay.mobile.page.defaultTime|")) {
                        String timeSpanOneStr = "com.alipay.mobile.page.defaultTime|";
                        try {
                            // Takes the text after the defaultTime marker up to the next comma as
                            // seconds, so "defaultTime|600," gives 600*1000 = 600000 ms. A
                            // non-numeric value throws, is logged, and leaves 1800000.
                            int indexDefaultTime = switchValue.indexOf(timeSpanOneStr);
                            indexDefaultTime += timeSpanOneStr.length();
                            String newSwitchValue = switchValue.substring(indexDefaultTime);
                            int commaIndex = newSwitchValue.indexOf(",");
                            if (commaIndex != -1) {
                                newSwitchValue = newSwitchValue.substring(0, commaIndex);
                            }
                            timeSpanOne = Integer.valueOf(newSwitchValue) * 1000;
                        } catch (Exception ep) {
                            LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "defaultTime parse Exception, thispoint=" + thisPoint);
                        }
                    }
                    LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "thisPoint=" + thisPoint + ",defaultTime=" + timeSpanOne + "ms,timeSpan=" + timespan + "ms");
                    if (Math.abs(timespan) > timeSpanOne) {
                        LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "timeout 30 minutes report Activity Location");
                        reportLocationAndSaveTime(thisPoint, sharedPreferences);
                    } else {
                        LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "switch value exists, This Activity not need upload Location ");
                    }
                } else {
                    try {
                        // Parses a listed page the same way: the text between "page|" and the next
                        // comma is seconds, so "page|300" reports once more than 300000 ms have
                        // passed. A parse failure is logged, and nothing is reported.
                        int index = switchValue.indexOf(flagInfo);
                        int length = flagInfo.length();
                        String switchValueSub = switchValue.substring(index + length);
                        int commaIndex = switchValueSub.indexOf(",");
                        if (commaIndex != -1) {
                            switchValueSub = switchValueSub.substring(0, commaIndex);
                        }
                        LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "switchValue = " + switchValueSub + "s");
                        if (Math.abs(timespan) > Integer.valueOf(switchValueSub) * 1000) {
                            LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "report Activity Location; thisPoint = " + thisPoint + "; timeSpan = " + timespan + "ms");
                            reportLocationAndSaveTime(thisPoint, sharedPreferences);
                        } else {
                            LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "Math.abs(timespan) = " + Math.abs(timespan) + ", not uploadlocation");
                        }
                    } catch (Exception e1) {
                        LoggerFactory.getTraceLogger().info("UploadLocationAdvice", "switchValue error " + e1.getMessage());
                    }
                }
            }
        }catch (Throwable throwable){
            LoggerFactory.getTraceLogger().error("UploadLocationAdvice", throwable);
        }

    }

    /**
     * Reports first, then stores the time with apply(), which saves in memory at once and writes
     * to disk later. If reportLocation throws, no time is saved, so the next trigger tries again.
     */
    private static void reportLocationAndSaveTime(String thisPoint, SharedPreferences sharedPreferences) {
        ReportLocationService.getInstance(AlipayApplication.getInstance().getApplicationContext()).reportLocation(thisPoint);
        sharedPreferences.edit().putLong("lastuploadlocationtime", System.currentTimeMillis()).apply();
    }

    /**
     * Passes only the page name, so the onCreate signature check is skipped.
     */
    public static void uploadLocation(String thisPoint) {
        uploadLocationInternal(null, null, thisPoint);
    }

    /**
     * Behaves the same as uploadLocation; it is a separate entry point for login events.
     */
    public static void uploadLocationForLogin(String thisPoint) {
        uploadLocationInternal(null, null, thisPoint);
    }

    @Override
    public void onCallBefore(String signature, Object target, Object[] args) {

    }

    @Override
    public void onCallAfter(String signature, Object target, Object[] args) {

    }

    @Override
    public Pair onCallAround(String signature, Object target, Object[] args) {
        return null;
    }

    @Override
    public void onExecutionBefore(String signature, Object target, Object[] args) {

    }

    /**
     * Carries the advised signature and target into the executor so the decision and the report
     * run there rather than inside the advised method.
     */
    private static class LocationUploadTask implements Runnable {
        private String signature;
        private Object target;

        public LocationUploadTask(String signature, Object target) {
            this.signature = signature;
            this.target = target;
        }

        @Override
        public void run() {
            uploadLocationInternal(signature, target, null);
        }
    }

    @Override
    public void onExecutionAfter(String signature, Object target, Object[] args) {

        // success stays false unless the executor received the task; in that case the decision
        // runs inline on the caller's thread.
        boolean success = false;
        LauncherApplicationAgent instance = LauncherApplicationAgent.getInstance();
        if (instance != null) {
            MicroApplicationContext microApplicationContext = instance.getMicroApplicationContext();
            if (microApplicationContext != null) {
                TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
                if (taskScheduleService != null) {

                    taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT)
                            .execute(new LocationUploadTask(signature, target));
                    success = true;
                }
            }
        }
        if (!success) {
            uploadLocationInternal(signature, target, null);
        }
    }

    @Override
    public Pair onExecutionAround(String signature, Object target, Object[] args) {
        return null;
    }
}
