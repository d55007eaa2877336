/*
 * Shows a countdown between a start and an end time, checked once a second against the server
 * clock from TimeService. Each check in updateStatus picks a status: not started, running or
 * ended. It splits the time left into days, hours, minutes and seconds and hands them to the
 * listener. startTimer, called on attach and from refreshView, checks once at once and then starts
 * a self-reposting one-second Runnable. The chain ends when the countdown ends or when stopTimer
 * runs on detach.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class O2OCountDown extends LinearLayout {
    /**
     * Window bounds in epoch milliseconds, cut to whole seconds by refreshView. Both stay zero
     * until refreshView is called, so until then updateStatus reports the ended status.
     */
    private long startTime = 0;
    private long endTime = 0;
    private O2OCountDown.CountDownNotify notifyListener = null;
    private final String tag = getClass().getSimpleName();
    /**
     * Set when the first tick is posted and cleared by stopTimer. It keeps startTimer from posting
     * a second chain, and a pending tick stops reposting once it is false.
     */
    boolean running = false;
    Runnable timerTask = null;

    /**
     * Drops the sub-second part, e.g. 1234567 becomes 1234000, so differences between truncated
     * times are whole seconds. A null input gives 0.
     */
    private static long truncateToSecond(Long millis) {
        if (millis == null) {
            return 0L;
        }
        return (millis.longValue() / 1000) * 1000;
    }

    /**
     * Renders a date in GMT+8 for the debug log in refreshView only.
     */
    private static String formatGmt8(String format, Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(d);
    }

    /**
     * The status constants equal the literals 1, 2 and 3 that updateStatus passes. timeParts holds
     * days, hours, minutes and seconds, in that order.
     */
    public interface CountDownNotify {
        public static final int STATUS_END = 3;
        public static final int STATUS_NOT_START = 1;
        public static final int STATUS_START = 2;

        void notify(int status, long[] timeParts);
    }

    public O2OCountDown(Context context) {
        super(context);
    }

    public O2OCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The calendar holds a duration, so days come from the raw millis and the rest from
     * HOUR_OF_DAY, MINUTE and SECOND. For example, 90061000 ms gives 1 day, 1 hour, 1 minute, 1
     * second. A null calendar leaves the array untouched, which is all zeros.
     */
    private static void fillTimeParts(Calendar cal, long[] outDayHours) {
        if (cal != null) {
            outDayHours[0] = cal.getTimeInMillis() / 86400000;
            outDayHours[1] = cal.get(11);
            outDayHours[2] = cal.get(12);
            outDayHours[3] = cal.get(13);
        }
    }

    /**
     * Returns true while the countdown is pending or running and false once it has ended. The
     * listener is notified on every call, including the final ended one.
     */
    final boolean updateStatus() {
        int iStatus;
        boolean bRet = true;
        Calendar calendar = Calendar.getInstance();
        // GMT keeps a local zone offset from shifting the hour field of what is really a duration.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Server time is truncated like the bounds, so the remaining time has no millisecond part.
        long nowTime = truncateToSecond(Long.valueOf(((TimeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName())).getServerTime()));
        long[] outdayHour = {0, 0, 0, 0};
        if (nowTime < this.startTime) {
            iStatus = 1;
            calendar.setTimeInMillis(this.startTime - nowTime);
            fillTimeParts(calendar, outdayHour);
        } else if (nowTime < this.endTime) {
            iStatus = 2;
            calendar.setTimeInMillis(this.endTime - nowTime);
            fillTimeParts(calendar, outdayHour);
        } else {
            fillTimeParts(null, outdayHour);
            iStatus = 3;
            bRet = false;
        }
        if (this.notifyListener != null) {
            this.notifyListener.notify(iStatus, outdayHour);
        }
        return bRet;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching resumes ticking. Detaching stops it, so no ticks stay posted for a view off
        // screen.
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    public void refreshView(long startTimestamp, long endTimestamp) {
        this.endTime = truncateToSecond(Long.valueOf(endTimestamp));
        this.startTime = truncateToSecond(Long.valueOf(startTimestamp));
        if (CommonUtils.isDebug) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(this.startTime);
            O2OLog.getInstance().debug(this.tag, "gmtStart: " + formatGmt8("yyyy-MM-dd HH:mm:ss", calendar.getTime()));
            calendar.setTimeInMillis(this.endTime);
            O2OLog.getInstance().debug(this.tag, "gmtEnd: " + formatGmt8("yyyy-MM-dd HH:mm:ss", calendar.getTime()));
        }
        // Rechecks at once with the new bounds. If a chain is already running it keeps going and
        // reads the new fields on its next tick.
        startTimer();
    }

    public void setNotify(O2OCountDown.CountDownNotify notify) {
        this.notifyListener = notify;
    }

    public void startTimer() {
        // The Runnable is created once, so removeCallbacks in stopTimer always targets the same
        // instance that was posted.
        if (this.timerTask == null) {
            this.timerTask = new Runnable() {
                @Override
                public void run() {
                    // Reposts only while the countdown is live and the timer has not been stopped.
                    // Otherwise it clears running so that a later startTimer can start a new
                    // chain.
                    if (O2OCountDown.this.updateStatus() && O2OCountDown.this.running) {
                        O2OCountDown.this.postDelayed(O2OCountDown.this.timerTask, 1000L);
                    } else {
                        O2OCountDown.this.stopTimer();
                    }
                }
            };
        }
        // The immediate updateStatus shows the current state without waiting a second. When it is
        // already ended, no tick is scheduled.
        if (updateStatus() && !this.running) {
            this.running = true;
            postDelayed(this.timerTask, 1000L);
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().debug(this.tag, "startTimer");
            }
        }
    }

    public void stopTimer() {
        this.running = false;
        removeCallbacks(this.timerTask);
        if (CommonUtils.isDebug) {
            O2OLog.getInstance().debug(this.tag, "stopTimer");
        }
    }
}
