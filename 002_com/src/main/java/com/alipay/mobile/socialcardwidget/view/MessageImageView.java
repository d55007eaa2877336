/*
 * Shows an animated character that plays one looping animation when there is a new message and
 * another when there is none. A switch from the no-message loop to the message state first plays
 * an enter animation. The three AnimationDrawables are loaded on a background executor. Each play
 * method runs its drawing part only on the main thread. If called from another thread, it loads
 * the drawables there and posts itself back. If called on the main thread before the drawables
 * exist, it sends itself to the executor first. An AtomicInteger records which loop is showing,
 * and refresh compares it with the static new-message flag to decide what to play. Hiding the
 * window cancels every pending task and shows the idle frame.
 */
package com.alipay.mobile.socialcardwidget.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.socialcardwidget.R;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Message image view.
 *
 */
public class MessageImageView extends APImageView {
    private ThreadPoolExecutor executor;
    /**
     * Static, so setNewMessage on any instance changes what every MessageImageView shows on its
     * next refresh.
     */
    private static  boolean newMessage = false ; //小蚂蚁说是是否有红点的显示

    /**
     * 0 means idle or enter animation playing, 1 means the message loop is shown, 2 means the
     * no-message loop is shown.
     */
    private AtomicInteger state = new AtomicInteger(0);
    private final Runnable loadTask = new LoadDrawablesTask(this);
    private final Runnable enterTask = new EnterAnimationTask(this);
    private final Runnable messageLoopTask = new MessageLoopTask(this);
    private final Runnable noMessageLoopTask = new NoMessageLoopTask(this);
    private final Runnable refreshTask = new RefreshTask(this);

    /**
     * Volatile because loadDrawables assigns these on an executor thread while the main thread
     * reads them.
     */
    private volatile AnimationDrawable enterDrawable;
    private volatile AnimationDrawable messageLoopDrawable;
    private volatile AnimationDrawable noMessageLoopDrawable;
    private volatile Drawable idleDrawable;

    public MessageImageView(Context context) {
        this(context, null);
    }

    public MessageImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The idle frame loads synchronously so stopAnimation always has something to show; the
        // animations load in the background.
        idleDrawable = getResources().getDrawable(R.drawable.message_center_smart_ant_00);
        getUrgentExecutor().execute(loadTask);
    }

    /**
     * Decides from the flag and the state. For example, newMessage true with state 2 calls
     * playEnterAnimation, while newMessage false with state 2 does nothing.
     */
    final void refresh() {
        boolean needRefresh = newMessage ? state.get() != 1 : state.get() != 2;
        if (needRefresh) {
            if (newMessage) {
                playEnterAnimation();
            } else {
                playNoMessageLoop();
            }
        }
    }

    final void playEnterAnimation() {
        // Off the main thread, loads the drawables here and then re-enters this method on the UI
        // thread through post.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            loadDrawables();
            post(enterTask);
            return;
        }
        // On the main thread with drawables still missing, hands the work to the executor. That
        // thread takes the branch above, loads the drawables, and posts back.
        if (enterDrawable == null || messageLoopDrawable == null) {
            getUrgentExecutor().execute(enterTask);
            return;
        }
        if (state.get() != 1) {
            // the enter animation only plays when switching from the no-message loop
            boolean needPlayEnter = state.get() == 2;
            if (needPlayEnter) {
                setImageDrawable(enterDrawable);
                enterDrawable.start();
                // Sums the frame durations so the message loop starts when the enter animation
                // ends. For example, three frames of 100 ms each give a 300 ms delay.
                int enterDuration = 0;
                for (int idx = 0; idx < enterDrawable.getNumberOfFrames(); idx++) {
                    enterDuration += enterDrawable.getDuration(idx);
                }
                // The state stays 2 during the enter animation. playMessageLoop later sets it to
                // 1.
                postDelayed(messageLoopTask, enterDuration);
            } else {
                // From idle (state 0) there is nothing to switch out of, so the message loop
                // starts directly without the enter animation.
                playMessageLoop();
            }
        }
    }

    final void loadDrawables() {
        // Synchronised so the constructor's load task and play methods on other threads do not
        // both create the same drawable. Each field loads only if still null.
        synchronized (this) {
            try {
                if (enterDrawable == null) {
                    enterDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.smart_ant_enter);
                }
                if (messageLoopDrawable == null) {
                    messageLoopDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.smart_ant_message_loop);
                }
                if (noMessageLoopDrawable == null) {
                    noMessageLoopDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.smart_ant_no_message_loop);
                }
                if (SocialSdkLoadService.isPoorDevice()) {
                    // On devices the SDK rates as poor, each animation plays once and stops
                    // instead of repeating.
                    enterDrawable.setOneShot(true);
                    messageLoopDrawable.setOneShot(true);
                    noMessageLoopDrawable.setOneShot(true);
                }
            } catch (Exception e) {
                // A failure is logged and leaves any drawable not yet loaded as null.
                SocialLogger.error("pb", "异步资源加载出错", e);
            }
        }
    }

    final void playMessageLoop() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            loadDrawables();
            post(messageLoopTask);
            return;
        }
        if (messageLoopDrawable == null) {
            getUrgentExecutor().execute(messageLoopTask);
            return;
        }
        if (state.get() != 1) {
            setImageDrawable(messageLoopDrawable);
            messageLoopDrawable.start();
            state.set(1);
            // The posted refresh checks the flag again, so a change to newMessage during the
            // switch still takes effect.
            post(refreshTask);
        }
    }

    final void playNoMessageLoop() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            loadDrawables();
            post(noMessageLoopTask);
            return;
        }
        if (noMessageLoopDrawable == null) {
            getUrgentExecutor().execute(noMessageLoopTask);
            return;
        }
        if (state.get() != 2) {
            setImageDrawable(noMessageLoopDrawable);
            noMessageLoopDrawable.start();
            state.set(2);
            post(refreshTask);
        }
    }

    /**
     * Looks the URGENT executor up once through the framework service and caches it for this view.
     */
    private ThreadPoolExecutor getUrgentExecutor() {
        if (executor == null) {
            TaskScheduleService service = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
            executor = service.acquireExecutor(ScheduleType.URGENT);
        }
        return executor;
    }

    /**
     * Removes every pending posted task first, so no delayed loop start or refresh restarts an
     * animation after the reset to idle.
     */
    public final void stopAnimation() {
        removeCallbacks(enterTask);
        removeCallbacks(messageLoopTask);
        removeCallbacks(noMessageLoopTask);
        removeCallbacks(refreshTask);
        state.set(0);
        setImageDrawable(idleDrawable);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible replays the right animation for the current flag; any other visibility
        // stops it and shows the idle frame.
        if (visibility == VISIBLE) {
            refresh();
        } else {
            stopAnimation();
        }
    }

    /**
     * Writes the shared static flag, then refreshes only this instance. Other instances pick the
     * flag up on their own next refresh.
     */
    public void setNewMessage(boolean newMessage) {
        MessageImageView.newMessage = newMessage;
        refresh();
    }
}
