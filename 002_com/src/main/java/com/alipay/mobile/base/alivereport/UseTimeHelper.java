/*
 * Measures how long each foreground session lasts and reports the previous one as a behaviour
 * event. activityResume marks the session start, and activityPause stores the elapsed time so far
 * in shared preferences and records when the user left. A later resume after more than 30 seconds
 * away, or a userLeave check that fires a minute later, calls doReport. doReport sends the stored
 * period with device properties if it lies between 0 and 24 hours, then always deletes it, so each
 * stored period is reported at most once. All timing uses elapsedRealtime, so wall-clock changes
 * do not affect it.
 */
package com.alipay.mobile.base.alivereport;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;

import java.util.concurrent.TimeUnit;

public class UseTimeHelper {
    private static UseTimeHelper sInstance;
    private static final String TAG = "UseTimeHelper";
    private SharedPreferences mSP;
    /**
     * A value of 0 or less means no session has started; set by the first resume and again by each
     * resume after a long absence.
     */
    long mLastStartUseTime = -1;
    /**
     * -1 while in the foreground; holds the elapsedRealtime of the first pause after a resume and
     * is cleared again on every resume.
     */
    long mLastGoBackTime = -1;
    private static final String SP_KEY = "LastUseWalletTimePeriod";

    private UseTimeHelper(Context context) {
        LoggerFactory.getTraceLogger().debug(TAG, "UseTimeHelper init");
        mSP = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(context);
        // Reports and clears any period already in preferences when the singleton is first built.
        doReport("init");
    }

    final void doReport(String action) {
        LoggerFactory.getTraceLogger().debug(TAG, "doReport action:" + action);
        if (mSP != null) {
            long lastUseWalletPeriod = mSP.getLong(SP_KEY, -1);
            // 使用时间超过24小时的不上报，直接丢弃
            if (lastUseWalletPeriod > 0 && lastUseWalletPeriod < TimeUnit.DAYS.toMillis(1)) {
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("indicator");
                behavor.setSeedID("singleUseTime");
                behavor.setParam1(String.valueOf(lastUseWalletPeriod));
                // All getters run before the first addExtParam, so if any of them throws, no ext
                // params are added, but the event is still sent.
                try {
                    String romVersion = LoggerFactory.getDeviceProperty().getRomVersion();
                    String manufacturer = LoggerFactory.getDeviceProperty().getManufacturer();
                    String brand = LoggerFactory.getDeviceProperty().getBrandName();
                    String displayId = LoggerFactory.getDeviceProperty().getDisplayID();
                    String fingerPrint = LoggerFactory.getDeviceProperty().getFingerPrint();

                    behavor.addExtParam("romVersion", romVersion);
                    behavor.addExtParam("manufacturer", manufacturer);
                    behavor.addExtParam("phoneBrand", brand);
                    behavor.addExtParam("displayId", displayId);
                    behavor.addExtParam("phoneFinger", fingerPrint);

                } catch (Throwable throwable) {
                }
                LoggerFactory.getBehavorLogger().event("event", behavor);
                LoggerFactory.getLogContext().flush("userbehavor", false);
                LoggerFactory.getTraceLogger().debug(TAG, "report lastUseWalletPeriod:" + lastUseWalletPeriod);
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "nothing to report.");
            }
            // Removal runs whether or not anything was reported, so an out-of-range value is
            // discarded and a reported one is not sent twice.
            mSP.edit().remove(SP_KEY).apply();
        }
    }

    public static UseTimeHelper getInstance(Context context) {
        synchronized (UseTimeHelper.class) {
            if (sInstance == null) {
                sInstance = new UseTimeHelper(context);
            }
            return sInstance;
        }
    }

    public void activityPause(String action) {
        LoggerFactory.getTraceLogger().debug(TAG, "activityPause action:" + action);
        if (mSP != null) {
            // 保存本次使用时长并记录返回时间
            if (mLastGoBackTime < 0 && mLastStartUseTime > 0) {
                // Only the first pause after a resume is recorded; e.g. a resume at 1000 ms and a
                // pause at 61000 ms store 60000 and set the go-back time to 61000.
                mSP.edit().putLong(SP_KEY, SystemClock.elapsedRealtime() - mLastStartUseTime).apply();
                mLastGoBackTime = SystemClock.elapsedRealtime();

                LoggerFactory.getTraceLogger().debug(TAG, "activityPause back now:" + mLastGoBackTime +
                        " start:" + mLastStartUseTime);
            }

        }
    }

    public void activityResume(String action) {
        LoggerFactory.getTraceLogger().debug(TAG, "activityResume action:" + action);
        if (mSP != null) {
            if (mLastStartUseTime <= 0) {
                mLastStartUseTime = SystemClock.elapsedRealtime();
                LoggerFactory.getTraceLogger().debug(TAG, "activityResume init:" + mLastStartUseTime);
            } else {
                long backGap = SystemClock.elapsedRealtime() - mLastGoBackTime;

                // 如果从上次返回到现在间隔超过30s, 则上报上次使用时间段，同时重新记录时间段
                if (mLastGoBackTime > 0 && backGap > TimeUnit.SECONDS.toMillis(30)) {
                    // Continuing that example, a resume at 71000 gives a gap of 10000, which
                    // neither reports nor resets the start, so the next pause overwrites the
                    // stored period with the total since 1000.
                    doReport(action);
                    mLastStartUseTime = SystemClock.elapsedRealtime();
                }
                else if (mLastGoBackTime <= 0) {
                    // 连续两次 resume（中间没有 pause）时，重新记录开始时间
                    mLastStartUseTime = SystemClock.elapsedRealtime();
                    LoggerFactory.getTraceLogger().debug(TAG, "activityResume duplicate reset:" + mLastStartUseTime);
                }
            }

            // Cleared on every resume so that the next pause records a fresh go-back time.
            mLastGoBackTime = -1;
        }
    }

    public void userLeave(String action) {
        LoggerFactory.getTraceLogger().debug(TAG, "userLeave action:" + action);
        if (mSP != null) {
            // The check runs on the main looper one minute later and reads the fields at that
            // time, so a resume in between, which clears mLastGoBackTime, prevents the report.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoggerFactory.getTraceLogger().debug(TAG, "userLeave run mLastStartUseTime:" + mLastStartUseTime);
                    if (mLastStartUseTime > 0) {
                        long backGap = SystemClock.elapsedRealtime() - mLastGoBackTime;
                        LoggerFactory.getTraceLogger().debug(TAG, "userLeave run backGap:" + backGap +
                                " mLastGoBackTime:" + mLastGoBackTime);
                        if (mLastGoBackTime > 0 && backGap > TimeUnit.SECONDS.toMillis(30)) {
                            doReport(action);

                            // 上报之后不重置 mLastStartUseTime，下次 resume 时会重新记录
                        }
                    }
                }
            }, TimeUnit.MINUTES.toMillis(1));
        }
    }
}
