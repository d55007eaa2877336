/*
 * Counts down to a start time and then to an end time, both in epoch milliseconds, and reports
 * each second's state to a CountDownNotify without drawing anything itself. refreshView stores the
 * bounds and calls startTimer, which evaluates once immediately and then posts a CountDownTask
 * that re-runs executeTimerTask every second. Attaching to a window registers CountDownReceiver
 * for the pause and resume broadcasts and starts the timer; detaching unregisters it and stops the
 * timer. The mTimerRunning flag, shared with the task, keeps at most one tick chain scheduled.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 倒计时View
 *
 */
public class DynamicCountDown extends LinearLayout {
    private final String TAG = getClass().getSimpleName();

    private static final long ONE_SECOND_MILLIS = 1000L;

    /**
     * Package-visible so CountDownTask can read it; it is true only between a startTimer that
     * began a chain and the next stopTimer.
     */
    boolean mTimerRunning = false;

    private CountDownNotify mNotify;

    /**
     * Milliseconds per day, used to derive the whole-day count of a remaining interval.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * Both bounds are stored truncated to whole seconds; while both are still 0, any non-negative
     * server time falls into the ended state.
     */
    private long mGmtStartMillis = 0L;
    private long mGmtEndMillis = 0L;

    /**
     * Created lazily by startTimer and then reused, so that removeCallbacks in stopTimer cancels
     * the same instance that was posted.
     */
    Runnable mRunnableTime;

    private BroadcastReceiver mReceiver = new CountDownReceiver(this);

    /**
     * Status codes are passed with a four-element array of days, hours, minutes and seconds
     * remaining; for STATUS_END the array is all zeros.
     */
    public interface CountDownNotify {
        int STATUS_NOT_START = 1;
        int STATUS_START = 2;
        int STATUS_END = 3;

        void notify(int status, long[] ls);
    }

    public DynamicCountDown(Context context) {
        super(context);
    }

    public DynamicCountDown(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Picks the phase from server time: before the start it counts down to the start, before the
     * end it counts down to the end, otherwise the countdown has ended. It notifies the listener
     * and returns whether ticking should continue.
     */
    final boolean executeTimerTask() {
        Calendar calendar = Calendar.getInstance();
        // A GMT calendar set to a duration makes HOUR_OF_DAY, MINUTE and SECOND read as the
        // remainder after whole days, whatever the device time zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        TimeService timeService = (TimeService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
        // Uses the server time service, truncated to whole seconds; for example 12,345 ms becomes
        // 12,000.
        long time = timeService.getServerTime() / 1000 * 1000;

        long[] ls = new long[]{0, 0, 0, 0};
        int status;
        boolean counting;
        if (time < mGmtStartMillis) {
            calendar.setTimeInMillis(mGmtStartMillis - time);
            setClockZone(calendar, ls);
            status = CountDownNotify.STATUS_NOT_START;
            counting = true;
        } else if (time < mGmtEndMillis) {
            calendar.setTimeInMillis(mGmtEndMillis - time);
            setClockZone(calendar, ls);
            status = CountDownNotify.STATUS_START;
            counting = true;
        } else {
            setClockZone(null, ls);
            status = CountDownNotify.STATUS_END;
            counting = false;
        }
        if (mNotify != null) {
            mNotify.notify(status, ls);
        }
        return counting;
    }

    /**
     * Drops sub-second milliseconds so the bounds line up with the truncated server time; a null
     * value gives 0.
     */
    private long getGmtMillis(Long gmt) {
        return gmt != null ? (gmt / 1000 * 1000) : 0;
    }

    @SuppressLint("SimpleDateFormat")
    private String getTimeFormat8(String fmt, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        TimeZone tz = TimeZone.getTimeZone("GMT+8");
        sdf.setTimeZone(tz);
        return sdf.format(date);
    }


    /**
     * Logs the two bounds formatted in GMT+8, and only in debug builds.
     */
    private void printLogTime() {
        if (CommonUtils.isDebug) {
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTimeInMillis(mGmtStartMillis);
            LoggerFactory.getTraceLogger().debug(TAG, "gmtStart: " + getTimeFormat8("yyyy-MM-dd HH:mm:ss", calendarStart.getTime()));
            calendarStart.setTimeInMillis(mGmtEndMillis);
            LoggerFactory.getTraceLogger().debug(TAG, "gmtEnd: " + getTimeFormat8("yyyy-MM-dd HH:mm:ss", calendarStart.getTime()));
        }
    }


    /**
     * Splits a duration into whole days and the time of day; for example 90,061,000 ms yields {1,
     * 1, 1, 1}. With a null calendar the array stays all zeros.
     */
    private void setClockZone(Calendar calendar, long[] ls) {
        if (calendar != null) {
            ls[0] = calendar.getTimeInMillis() / ONE_DAY;
            ls[1] = calendar.get(Calendar.HOUR_OF_DAY);
            ls[2] = calendar.get(Calendar.MINUTE);
            ls[3] = calendar.get(Calendar.SECOND);
        }
    }

    /**
     * Runs one evaluation right away so the listener is current, then schedules the repeating task
     * only if counting continues and no chain is already running. This keeps repeated calls from
     * posting a second chain.
     */
    final void startTimer() {
        if (mRunnableTime == null) {
            mRunnableTime = new CountDownTask(this);
        }

        if (executeTimerTask() && !mTimerRunning) {
            mTimerRunning = true;
            postDelayed(mRunnableTime, ONE_SECOND_MILLIS);
            if (CommonUtils.isDebug) {
                LoggerFactory.getTraceLogger().debug(TAG, "startTimer");
            }
        }
    }

    /**
     * Clears the flag first so that a tick already executing will not post itself again, then
     * removes any pending tick.
     */
    final void stopTimer() {
        mTimerRunning = false;
        removeCallbacks(mRunnableTime);
        if (CommonUtils.isDebug) {
            LoggerFactory.getTraceLogger().debug(TAG, "stopTimer");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered through LocalBroadcastManager, so only broadcasts sent within the app's
        // process pause or resume the timer.
        IntentFilter intentFilter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
        intentFilter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        stopTimer();
    }

    /**
     * May be called again with new bounds; the immediate evaluation in startTimer shows them even
     * when the timer is already running.
     */
    public void refreshView(long gmtStart, long gmtEnd) {
        mGmtEndMillis = getGmtMillis(gmtEnd);
        mGmtStartMillis = getGmtMillis(gmtStart);
        printLogTime();
        startTimer();
    }

    public void setNotify(CountDownNotify notify) {
        this.mNotify = notify;
    }
}
