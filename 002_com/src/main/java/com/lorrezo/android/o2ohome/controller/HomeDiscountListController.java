/*
 * Drives a per-view countdown for discount list items: a template action reads start and end
 * timestamps, keeps a CountDownTimer in the view's tag, and pushes each tick's status and HH:MM:SS
 * text into the template state through updateState. The timer ticks once per second on the main
 * thread and measures against server time. Local pause and resume broadcasts stop and restart it,
 * and window attach and detach register or unregister that receiver. A recycled view reuses its
 * existing timer with new data and a new listener.
 */
package com.lorrezo.android.o2ohome.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OItemController;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

public class HomeDiscountListController extends O2OItemController {

    public HomeDiscountListController(MistItem mistItem) {
        super(mistItem);
        registerAction(new CountDownAction());
    }

    /**
     * Holds one countdown window; each refresh classifies server time as before the start, between
     * start and end, or after the end.
     */
    static class CountDownTimer {
        private final String tag = getClass().getSimpleName();
        Runnable tickTask;
        CountDownNotify listener;
        /**
         * Guards against double scheduling: startTimer posts a tick only when this is false, and a
         * tick reposts itself only while it is true.
         */
        boolean running = false;
        String status;
        String countdownText;
        private long startTime = 0L;
        private long endTime = 0L;
        Handler handler;

        /**
         * Receives the status and the formatted remaining time; the three constants are the only
         * status values refreshStatus assigns.
         */
        public interface CountDownNotify {
            String STATUS_NOT_START = "not_started";
            String STATUS_START = "started";
            String STATUS_END = "stoped";
            void notify(String status, String countdownText);
        }

        CountDownTimer() {
            handler = new Handler(Looper.getMainLooper());
        }

        /**
         * Drops milliseconds so boundaries compare in whole seconds, e.g. 1,234,567 becomes
         * 1,234,000; null yields 0.
         */
        private static long truncateToSecond(Long sTimestamp) {
            final long SECOND = 1000;
            return sTimestamp != null ? sTimestamp / SECOND * SECOND : 0;
        }

        /**
         * Reads a duration held in the calendar as whole days, then hour, minute and second; a
         * null calendar leaves the array at zeros.
         */
        private static void fillTimeParts(Calendar calendar, long[] parts) {
            if (calendar == null) {
                return;
            }

            long ONE_DAY = 86400000;
            parts[0] = calendar.getTimeInMillis() / ONE_DAY;
            parts[1] = calendar.get(Calendar.HOUR_OF_DAY);
            parts[2] = calendar.get(Calendar.MINUTE);
            parts[3] = calendar.get(Calendar.SECOND);
        }

        /**
         * 更新倒计时的状态和文案
         *
         * @return true 有必要继续倒计时; false 没有必要继续倒计时
         */
        final boolean refreshStatus() {
            // Only indexes 1 to 3 (hours, minutes, seconds) go into the text; index 0 holds days.
            final int PARTS_LENGTH = 4;
            final long COUNT_DOWN_INTERVAL_VALUE = 1000;
            Calendar calendar = Calendar.getInstance();
            // The calendar holds a duration rather than a date, so GMT keeps the hour field free
            // of any local offset.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            TimeService timeService = ((TimeService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(TimeService.class.getName()));

            boolean ret;
            // Server time is truncated to the second, like the stored bounds, so equal seconds
            // compare as equal.
            long now = timeService.getServerTime() / COUNT_DOWN_INTERVAL_VALUE * COUNT_DOWN_INTERVAL_VALUE;
            long[] parts = new long[PARTS_LENGTH];

            if (now < startTime) {
                // Example: start − now = 3,725,000 ms gives hour 1, minute 2, second 5, shown as
                // "01:02:05".
                calendar.setTimeInMillis(startTime - now);
                fillTimeParts(calendar, parts);
                status = CountDownNotify.STATUS_NOT_START;
                ret = true;
            } else if (now < endTime) {
                calendar.setTimeInMillis(endTime - now);
                fillTimeParts(calendar, parts);
                status = CountDownNotify.STATUS_START;
                ret = true;
            } else {
                // Past the end, the parts stay zero, so the text becomes "00:00:00" and false
                // tells callers to stop ticking.
                calendar = null;
                fillTimeParts(calendar, parts);
                status = CountDownNotify.STATUS_END;
                ret = false;
            }

            StringBuilder builder = new StringBuilder();
            for (int i = 1; i < PARTS_LENGTH; i++) {
                long v1 = parts[i];
                // Pads single digits to two characters and joins them with colons, with no
                // trailing separator.
                String vl = v1 < 10 ? ("0" + v1) : String.valueOf(v1);
                builder.append(vl);
                if (i != PARTS_LENGTH - 1) {
                    builder.append(":");
                }
            }
            countdownText = builder.toString();
            return ret;
        }

        /**
         * Every call restarts scheduling through startTimer, so callers change windows only
         * through this method.
         */
        public void setData(long startTime, long endTime) {
            this.endTime = truncateToSecond(endTime);
            this.startTime = truncateToSecond(startTime);
            startTimer();
        }

        public void setNotify(CountDownNotify listener) {
            this.listener = listener;
        }

        public void startTimer() {
            if (tickTask == null) {
                // The tick task is created once and reused, so removeCallbacks in stopTimer can
                // find it.
                tickTask = new Runnable() {
                    @Override
                    public void run() {
                        final long COUNT_DOWN_INTERVAL_VALUE = 1000;
                        boolean ret = refreshStatus();
                        // Each tick refreshes before it decides: it reschedules only when time
                        // remains and no stop happened in between; otherwise it clears running.
                        if (ret && running) {
                            handler.postDelayed(tickTask, COUNT_DOWN_INTERVAL_VALUE);
                        } else {
                            stopTimer();
                        }
                        if (listener != null) {
                            listener.notify(status, countdownText);
                        }
                    }
                };
            }

            // Clears all pending messages before posting, so at most one tick chain runs on this
            // handler; an already ended window never starts one.
            if (refreshStatus() && !running) {
                running = true;
                final long COUNT_DOWN_INTERVAL_VALUE = 1000;
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(tickTask, COUNT_DOWN_INTERVAL_VALUE);
                if (CommonUtils.isDebug) {
                    O2OLog.getInstance().debug(tag, "startTimer");
                }
            }

            // Notifies immediately whatever the outcome, so the view shows the current state
            // without waiting a second.
            if (listener != null) {
                listener.notify(status, countdownText);
            }
        }

        public void stopTimer() {
            running = false;
            handler.removeCallbacks(tickTask);
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().debug(tag, "stopTimer");
            }
        }
    }

    /**
     * Template action that binds a countdown to the event's view, keeping one timer per view
     * across rebinds.
     */
    class CountDownAction implements NodeAction {
        final HomeDiscountListController controller = HomeDiscountListController.this;

        @Override
        public void invoke(NodeEvent nodeEvent, String s, Object o) {
            final NodeEvent event = nodeEvent;
            Map map = (Map) o;
            // The arguments must be a map whose gmtStart and gmtEnd values unbox to long
            // milliseconds.
            long startTime = (long) map.get("gmtStart");
            long endTime = (long) map.get("gmtEnd");

            View view = nodeEvent.view;

            // The view tag marks whether this view already owns a timer, which decides between
            // first-time setup and rebinding.
            Object obj = view.getTag(R.id.controller_receiver);
            if (obj == null) {
                final CountDownTimer timer = new CountDownTimer();
                view.setTag(R.id.controller_receiver, timer);
                // setData runs before setNotify here, so the immediate notification from
                // startTimer reaches no listener; the first template update comes with the first
                // tick.
                timer.setData(startTime, endTime);

                timer.setNotify(new CountDownTimer.CountDownNotify() {
                    @Override
                    public void notify(String status, String countdownText) {
                        TemplateObject eventArgs = new TemplateObject();
                        eventArgs.put("status", status);
                        eventArgs.put("time", countdownText);
                        controller.updateState(event, eventArgs);
                    }
                });

                // Pausing the widget group halts ticking, and resuming restarts it, which also
                // refreshes the text at once.
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context content, Intent intent) {
                        if (intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause")) {
                            timer.stopTimer();
                        } else if (intent.getAction().equals("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume")) {
                            timer.startTimer();
                        }
                    }
                };

                final IntentFilter filter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
                filter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");

                LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(receiver, filter);
                // Receiver registration follows the view's window attachment, and attaching
                // restarts the timer after a detach stopped it.
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(receiver, filter);
                        timer.startTimer();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(receiver);
                        timer.stopTimer();
                    }
                });
            } else if (obj instanceof CountDownTimer) {
                // On rebind, the listener is replaced so updates go to the new event, and
                // stopTimer clears running so that setData can schedule afresh.
                CountDownTimer timer = (CountDownTimer) obj;

                timer.setNotify(new CountDownTimer.CountDownNotify() {
                    @Override
                    public void notify(String status, String countdownText) {
                        TemplateObject eventArgs = new TemplateObject();
                        eventArgs.put("status", status);
                        eventArgs.put("time", countdownText);
                        controller.updateState(event, eventArgs);
                    }
                });
                timer.stopTimer();
                timer.setData(startTime, endTime);
            }
        }

        @Override
        public String name() {
            return "CountDownAction";
        }
    }
}
