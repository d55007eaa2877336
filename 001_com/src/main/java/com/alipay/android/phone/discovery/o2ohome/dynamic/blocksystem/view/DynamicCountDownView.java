/*
 * A bindable countdown widget that inflates its layout from bound data and finds its clock and
 * label views by tag. It shows hours, minutes, seconds and optional days until a start time, and
 * then until an end time. onBind builds the views once through init; refreshView then stores the
 * bounds, and startTimer drives a once-per-second CountDownViewTask chain that calls
 * executeTimerTask. Each tick updates the label texts, the digits and the switch between the
 * counting and ended blocks, then notifies an optional CountDownNotify. While the view is
 * attached, CountDownViewReceiver pauses and resumes the chain on the widget group's local
 * broadcasts.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgPageNameData;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.IPutiBind;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;
import com.lorrezo.android.mist.api.TemplateModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 * 倒计时View
 *
 */
public class DynamicCountDownView extends FrameLayout implements IPutiBind {
    private final String TAG = getClass().getSimpleName();

    /**
     * These are tags looked up in the inflated layout; onBind requires the hour, minute and second
     * views, and the others are optional.
     */
    private static final String HOUR = "hour";
    private static final String MINUTE = "minute";
    private static final String SECOND = "second";
    private static final String DAY = "day";
    /**
     * This is a data key, not a tag; its String value names the layout resource to inflate.
     */
    private static final String ITEM_VIEW = "iv";
    private static final String LEFT = "left";
    private static final String RIGHT = "right";

    /**
     * Tags of the block shown while counting and of the block shown once the countdown has ended.
     */
    private static final String COUNT_BLOCK = "count_block";
    private static final String END_BLOCK = "end_block";

    /**
     * Data keys for the left and right label texts, one pair used before the start and one pair
     * used before the end.
     */
    private static final String LEFT_TO_START = "lts";
    private static final String RIGHT_TO_START = "rts";
    private static final String LEFT_TO_END = "lte";
    private static final String RIGHT_TO_END = "rte";

    private TextView mClockHour;
    private TextView mClockMinute;
    private TextView mClockSecond;
    private TextView mClockDay;
    private TextView mClockLeftText;
    private TextView mClockRightText;
    private View mCountDown;
    private View mEnd;
    private View mContentView;

    /**
     * These are read once in init and are null when the data lacks the key.
     */
    private String leftNotStartTip;
    private String rightNotStartTip;
    private String leftStartTip;
    private String rightStartTip;

    /**
     * Tracks which block is currently shown. It starts true, so the layout's initial visibility is
     * taken as the counting state, and a first showCountDown(true) changes nothing.
     */
    private boolean mShowClockZone = true;

    private static final long ONE_SECOND_MILLIS = 1000L;

    /**
     * Package-visible so CountDownViewTask can read it; it is true only between a startTimer that
     * began a chain and the next stopTimer.
     */
    boolean mTimerRunning = false;
    private CountDownNotify mNotify;

    /**
     * Before onBind both bounds are 0, so a tick from onAttachedToWindow takes the ended branch,
     * which never touches the clock TextViews.
     */
    private long mGmtStartMillis = 0L;
    private long mGmtEndMillis = 0L;

    /**
     * Created lazily by startTimer and then reused, so that removeCallbacks in stopTimer cancels
     * the instance that was posted.
     */
    Runnable mRunnableTime;

    private BroadcastReceiver mReceiver = new CountDownViewReceiver(this);

    /**
     * Status codes are passed with an array of days, hours, minutes and seconds remaining; for
     * STATUS_END the array is all zeros.
     */
    public interface CountDownNotify {
        int STATUS_NOT_START = 1;
        int STATUS_START = 2;
        int STATUS_END = 3;

        void notify(int status, long[] ls);
    }

    public DynamicCountDownView(Context context) {
        super(context);
    }

    public DynamicCountDownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Picks the phase from server time, sets the matching label texts and digits, notifies the
     * listener, and returns false only once the end time is reached.
     */
    final boolean executeTimerTask() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        TimeService timeService = (TimeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
        // The server time is truncated to whole seconds so that it matches the truncated bounds.
        long time = timeService.getServerTime() / 1000 * 1000;
        boolean counting = true;
        int state;

        long[] ls = new long[]{0, 0, 0, 0};

        if (time < mGmtStartMillis) {
            calendar.setTimeInMillis(mGmtStartMillis - time);
            setClockZone(calendar, ls);
            // Texts are set only when they differ, so a steady phase does not reset the labels on
            // every tick.
            if (mClockLeftText != null && !TextUtils.equals(mClockLeftText.getText(), leftNotStartTip)) {
                mClockLeftText.setText(leftNotStartTip);
            }
            if (mClockRightText != null && !TextUtils.equals(mClockRightText.getText(), rightNotStartTip)) {
                mClockRightText.setText(rightNotStartTip);
            }
            state = CountDownNotify.STATUS_NOT_START;
        } else if (time < mGmtEndMillis) {
            calendar.setTimeInMillis(mGmtEndMillis - time);
            setClockZone(calendar, ls);
            if (mClockLeftText != null && !TextUtils.equals(mClockLeftText.getText(), leftStartTip)) {
                mClockLeftText.setText(leftStartTip);
            }
            if (mClockRightText != null && !TextUtils.equals(mClockRightText.getText(), rightStartTip)) {
                mClockRightText.setText(rightStartTip);
            }
            state = CountDownNotify.STATUS_START;
        } else {
            // Without a calendar no digits are written; only the ended block is shown.
            setClockZone(null, ls);
            state = CountDownNotify.STATUS_END;
            counting = false;
        }
        if (mNotify != null) {
            // A failing listener is logged and reported by posting a RouteMsgPageNameData through
            // RouteManager; the tick still returns its counting result.
            try {
                mNotify.notify(state, ls);
            } catch (Throwable ex) {
                LogCatLog.printStackTraceAndMore(ex);
                RouteMsgPageNameData routeMsgPageNameData = new RouteMsgPageNameData();
                RouteManager.getInstance().post(routeMsgPageNameData);
            }
        }
        return counting;
    }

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
     * Does its work only on the first bind, because mContentView is set here; later binds keep the
     * first layout and the first tip texts.
     */
    private void init(Map<String, Object> data) {
        if (mContentView != null) {
            return;
        }

        // A String under iv selects a template inflated with PutiInflater. The template is named
        // after the TemplateModel in _template_json when present, and otherwise takes a fixed
        // name; any other value falls back to the default layout.
        if (data.get(ITEM_VIEW) instanceof String) {
            String molecularResourceId = (String) data.get(ITEM_VIEW);
            String kbscmURL = "LORREZO@DynamicCountDownView";
            Map extras = null;
            Object tObj = data.get("_template_json");
            if (tObj instanceof TemplateModel) {
                kbscmURL = ((TemplateModel) tObj).getName();
                extras = ((TemplateModel) tObj).getExtras();
            }
            mContentView = PutiInflater.from(getContext()).inflate(molecularResourceId, this, true, kbscmURL, extras);
        } else {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.kb_super_count_down_default, this, true);
        }

        // The casts assume that tagged views are TextViews; a missing tag gives null, which onBind
        // checks for the three clock views.
        mClockHour = (TextView) findViewWithTag(HOUR);
        mClockMinute = (TextView) findViewWithTag(MINUTE);
        mClockSecond = (TextView) findViewWithTag(SECOND);
        mClockDay = (TextView) findViewWithTag(DAY);

        mClockLeftText = (TextView) findViewWithTag(LEFT);
        mClockRightText = (TextView) findViewWithTag(RIGHT);

        mCountDown = findViewWithTag(COUNT_BLOCK);

        mEnd = findViewWithTag(END_BLOCK);

        // A value that is not a String throws ClassCastException here, which the catch in onBind
        // logs.
        leftNotStartTip = (String) data.get(LEFT_TO_START);
        rightNotStartTip = (String) data.get(RIGHT_TO_START);
        leftStartTip = (String) data.get(LEFT_TO_END);
        rightStartTip = (String) data.get(RIGHT_TO_END);
    }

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
     * Milliseconds per day, used to derive the whole-day count of a remaining interval.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;

    /**
     * Fills the array as the listener expects and also writes two-digit clock texts. The day view
     * appears only for at least one full day: 3 days shows 03, and 0 days hides the view.
     * mClockHour, mClockMinute and mClockSecond must be non-null whenever a calendar is passed.
     */
    private void setClockZone(Calendar calendar, long[] ls) {
        if (calendar != null) {

            ls[0] = calendar.getTimeInMillis() / ONE_DAY;
            ls[1] = calendar.get(Calendar.HOUR_OF_DAY);
            ls[2] = calendar.get(Calendar.MINUTE);
            ls[3] = calendar.get(Calendar.SECOND);

            mClockHour.setText(String.format("%02d", ls[1]));
            mClockMinute.setText(String.format("%02d", ls[2]));
            mClockSecond.setText(String.format("%02d", ls[3]));

            if (mClockDay != null) {
                if(ls[0] > 0) {
                    mClockDay.setVisibility(VISIBLE);
                    mClockDay.setText(String.format("%02d", ls[0]));
                } else {
                    mClockDay.setVisibility(GONE);
                }

            }
            showCountDown(true);
        } else {
            showCountDown(false);
        }
    }

    /**
     * Shows the counting and ended blocks in opposite states, and acts only when the requested
     * state differs from the current one.
     */
    private void showCountDown(boolean show) {
        if (mShowClockZone != show) {
            mShowClockZone = show;
            if (mCountDown != null) {
                mCountDown.setVisibility(show ? VISIBLE : GONE);
            }
            if (mEnd != null) {
                mEnd.setVisibility(show ? GONE : VISIBLE);
            }
        }
    }

    /**
     * Evaluates and redraws right away, then posts the repeating task only if counting continues
     * and no chain is already running, so a repeated call never schedules a second chain.
     */
    final void startTimer() {
        if (mRunnableTime == null) {
            mRunnableTime = new CountDownViewTask(this);
        }

        if (executeTimerTask() && !mTimerRunning) {
            mTimerRunning = true;
            postDelayed(mRunnableTime, 1000L);
            if (CommonUtils.isDebug) {
                LoggerFactory.getTraceLogger().debug(TAG, "startTimer");
            }
        }
    }

    /**
     * Clears the flag before removing the pending tick, so a tick already executing stops instead
     * of posting itself again.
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
     * Requires both gmtStart and gmtEnd; a null map or a missing key returns without changing the
     * view.
     */
    public void onBind(Map<String, Object> data) {
        if (data == null
                || (data.get("gmtStart") == null || data.get("gmtEnd") == null)) {
            return;
        }
        try {
            init(data);
            if (mClockHour == null || mClockMinute == null || mClockSecond == null) {
                //布局中没有时钟 tag 时直接隐藏视图
                setVisibility(GONE);
                LoggerFactory.getTraceLogger().error(TAG, "inflate view failed, mClockHour/mClockMinute/mClockSecond not exist: " + mClockHour + "/" + mClockMinute + "/" + mClockSecond);
                return;
            }
            // The values are parsed from their string form, so a Number or a numeric String works
            // (Integer 5000 gives 5000). A non-numeric value throws NumberFormatException, which
            // is logged, and visibility stays as it was.
            refreshView(Long.parseLong(data.get("gmtStart").toString())
                    , Long.parseLong(data.get("gmtEnd").toString()));
            // The view is made visible only after the bounds are stored and the first tick has
            // written the texts.
            setVisibility(VISIBLE);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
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
