/*
 * Shows a theme activity banner sized from the data, with a main icon and a secondary icon that
 * each open their own URL, plus a countdown through a list of timed slots for the COUNT_DOWN type.
 * refresh binds the views and, for COUNT_DOWN, resets the display to the ended state and posts
 * MSG_COUNT_DOWN. The handler reads the server time, picks the slot at timeIndex and starts a
 * CountDownTimer to that slot's start or end. Each timer's onFinish posts MSG_COUNT_DOWN again, so
 * slots are walked in list order until none remain. timeList, timeIndex and countDownTimer are
 * shared by refresh, the handler and the timer callbacks.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioFrameLayout;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TimeService;

class ThemeActivityResolver$Holder extends IntlResolverHolder {
    // Message that (re)evaluates the current time slot and starts the next countdown
    static final int MSG_COUNT_DOWN = 4097;

    private FixedRatioFrameLayout layoutView;
    private ImageView iconImage;
    private ImageView subIconImage;
    private ViewGroup countDownLayout;
    TextView countDownTitle;
    TextView countDownHour;
    TextView countDownMinute;
    TextView countDownSecond;
    /**
     * Slots from the data, each an object with start and end; only refresh assigns it, for the
     * COUNT_DOWN type.
     */
    JSONArray timeList;
    /**
     * Index of the slot the next MSG_COUNT_DOWN evaluates; it moves on when a slot is skipped or
     * once that slot's end countdown starts, and refresh resets it to 0.
     */
    int timeIndex = 0;
    /**
     * Looked up on the first evaluation that finds it null and kept for later ones.
     */
    TimeService timeService;
    /**
     * The timer that updates the digits; each evaluation and showActivityEnded cancel it before a
     * new one is made.
     */
    CountDownTimer countDownTimer;
    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * holder, and messages run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COUNT_DOWN) {
                // Cancelling first keeps a message sent by refresh while a timer runs from leaving
                // two timers writing the digits.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // An empty list, or a timeIndex past the last slot, leads to the ended display in
                // the else branch.
                if (timeList != null && timeList.size() != 0 && timeIndex < timeList.size()) {
                    long server_time = -1;
                    if (timeService == null) {
                        timeService = (TimeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
                    }
                    if (timeService != null) {
                        server_time = timeService.getServerTime(true);
                    }
                    // -1 is both the initial value and the failure marker, so a missing
                    // TimeService ends in the same ended display as a failed read.
                    if (server_time == -1) {
                        LoggerFactory.getTraceLogger().info("ThemeActivityResolver", "get server time wrong, -1L");
                        showActivityEnded();
                        return;
                    }
                    // start and end are compared with the server time, and their differences go to
                    // CountDownTimer as milliseconds, so they must be on the same millisecond
                    // clock.
                    long start_time = DynamicUtils.Json.getLongSafe(timeList.getJSONObject(timeIndex), "start");
                    long end_time = DynamicUtils.Json.getLongSafe(timeList.getJSONObject(timeIndex), "end");
                    LoggerFactory.getTraceLogger().info("ThemeActivityResolver", "serverTime: " + server_time + ", start: " + start_time + ", end: " + end_time);
                    // A slot is used only if it is well ordered and not yet over. With start 1000,
                    // end 5000 and server time 400, it counts 600 to the start. The same slot is
                    // then evaluated again in the running branch and counts about 4000 to the end.
                    if (start_time < end_time && server_time < end_time) {
                        if (server_time < start_time) {
                            LoggerFactory.getTraceLogger().info("ThemeActivityResolver", "before, show COUNT_DOWN_START");
                            countDownTitle.setText("\u8ddd\u79bb\u5f00\u59cb");
                            startCountDown((start_time - server_time));
                        } else {
                            // the current slot is running; the next finish moves on to the following slot
                            timeIndex++;
                            LoggerFactory.getTraceLogger().info("ThemeActivityResolver", "in, show COUNT_DOWN_END");
                            countDownTitle.setText("\u8ddd\u79bb\u7ed3\u675f");
                            startCountDown((end_time - server_time));
                        }
                    } else {
                        // Slots already over, or with start not before end, are skipped by
                        // advancing timeIndex and posting another evaluation at once, one message
                        // per skipped slot.
                        LoggerFactory.getTraceLogger().info("ThemeActivityResolver", "time wrong, next");
                        timeIndex++;
                        handler.sendEmptyMessage(MSG_COUNT_DOWN);
                    }
                } else {
                    LoggerFactory.getTraceLogger().info("ThemeActivityResolver", "no more");
                    showActivityEnded();
                }
            }
        }
    };

    public ThemeActivityResolver$Holder(final View rootView) {
        super(rootView);
        layoutView = (FixedRatioFrameLayout) findViewWithTag("layout");
        iconImage = (ImageView) findViewWithTag("icon_image");
        subIconImage = (ImageView) findViewWithTag("sub_icon_image");
        countDownLayout = (ViewGroup) findViewWithTag("count_down_layout");
        countDownTitle = (TextView) findViewWithTag("count_down_title");
        countDownHour = (TextView) findViewWithTag("count_down_h");
        countDownMinute = (TextView) findViewWithTag("count_down_m");
        countDownSecond = (TextView) findViewWithTag("count_down_s");
    }

    /**
     * Cancels any running timer and puts placeholders in the three digit fields; refresh also uses
     * it to clear the display before the first evaluation.
     */
    final void showActivityEnded() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTitle.setText("\u6d3b\u52a8\u7ed3\u675f");
        countDownHour.setText("- -");
        countDownMinute.setText("- -");
        countDownSecond.setText("- -");
    }

    /**
     * timeLeft is in milliseconds and ticks come once a second; each tick rebuilds the digits from
     * the remaining whole seconds.
     */
    final void startCountDown(final long timeLeft) {
        LoggerFactory.getTraceLogger().info("ThemeActivityResolver", "doCountDown, timeLeft: " + timeLeft);
        countDownTimer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example 3,725,400 ms gives 3725 s, shown as 01, 02 and 05. Hours are not
                // wrapped at 24, so 90,000 s shows 25, 00 and 00.
                long remainingSeconds = millisUntilFinished / 1000;
                long hours = (remainingSeconds / 3600);
                long minutes = ((remainingSeconds / 60) % 60);
                long seconds = (remainingSeconds % 60);
                countDownHour.setText((hours < 10 ? "0" : "") + hours);
                countDownMinute.setText((minutes < 10 ? "0" : "") + minutes);
                countDownSecond.setText((seconds < 10 ? "0" : "") + seconds);
            }

            @Override
            public void onFinish() {
                // Hands control back to the handler, which revisits the same slot or the next one
                // depending on timeIndex.
                handler.sendEmptyMessage(MSG_COUNT_DOWN);
            }
        };
        countDownTimer.start();
    }

    /**
     * Returns true in every case, so the block stays bound whatever the type.
     */
    public boolean refresh() {
        // Drops any evaluation still queued from an earlier bind so it cannot run against the new
        // data.
        handler.removeMessages(MSG_COUNT_DOWN);
        int picWidth = DynamicUtils.Json.getIntSafe(mBizData, "picWidth");
        int picHeight = DynamicUtils.Json.getIntSafe(mBizData, "picHeight");
        // Default used when either size is missing or not positive; 750 by 300 would give the same
        // 2.5.
        float ratio = (float) 2.5;
        if (picHeight > 0 && picWidth > 0) {
            ratio = (float) picWidth / (float) picHeight;
        }
        layoutView.getFixedRatioSupporter().setRatio(ratio);
        setViewSpmTag(iconImage, "a108.b553.c8877.d15799");
        iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newSpmTracker("a108.b553.c8877.d15799").click(mContext);
                AlipayUtils.executeUrl(mBizData.getString("actionUrl"));
            }
        });
        // The secondary icon loads with a transparent placeholder and GIF support, while the main
        // icon only gets its tracking tag and click here.
        IntlImageUrlBinder.newBinder().defaultImage(android.R.color.transparent).supportGif(true).useWebpFormat(false).url(mBizData.getString("subIconUrl")).bizId("O2OIntl_home").bind(subIconImage);
        setViewSpmTag(subIconImage, "a108.b553.c8877.d15800");
        subIconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newSpmTracker("a108.b553.c8877.d15800").click(mContext);
                AlipayUtils.executeUrl(mBizData.getString("subActionUrl"));
            }
        });
        // Only COUNT_DOWN shows the countdown; PICTURE and any other or missing type hide it.
        if ("PICTURE".equals(mBizData.getString("type"))) {
            countDownLayout.setVisibility(View.GONE);
        } else if ("COUNT_DOWN".equals(mBizData.getString("type"))) {
            countDownLayout.setVisibility(View.VISIBLE);
            showActivityEnded();
            timeList = mBizData.getJSONArray("timeList");
            // With no slots the layout stays visible in the ended state set just above.
            if (timeList == null || timeList.size() == 0) {
                LoggerFactory.getTraceLogger().warn("ThemeActivityResolver", "get timeList wrong");
            } else {
                // Restarts at the first slot of the new list before posting the first evaluation.
                timeIndex = 0;
                handler.sendEmptyMessage(MSG_COUNT_DOWN);
            }
        } else {
            countDownLayout.setVisibility(View.GONE);
        }
        return true;
    }
}
