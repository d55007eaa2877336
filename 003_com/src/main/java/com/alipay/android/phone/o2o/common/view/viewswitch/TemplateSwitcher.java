/*
 * Rotates the two children of a ViewSwitcher on a timer, binding the next item of a JSON list into
 * the hidden child before showing it. A main-looper Handler holds one delayed flip message. Each
 * time that message is handled, the code advances a wrapping index, binds that item with mActor
 * through MistViewBinder, tags the view, calls showNext and schedules the next flip. Flipping runs
 * only while the switcher is started, its window is visible, the user is present (tracked by a
 * screen broadcast receiver registered on attach) and the view is shown. updateRunning and
 * updateLoop recompute this condition and post or cancel the message only when the result changes.
 * mSwitchList, mListCount and mActor are only read here.
 */
package com.alipay.android.phone.o2o.common.view.viewswitch;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.List;

/**
 * 支持按配置间隔时间(默认3000ms = 3s)进行view轮播的ViewSwitcher
 */
public class TemplateSwitcher extends ViewSwitcher implements Handler.Callback, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Delay in milliseconds between flips until setFlipInterval changes mFlipInterval; every
     * scheduled flip message uses that delay.
     */
    private static final int DEFAULT_INTERVAL = 3000; // 3 seconds

    private int mFlipInterval = DEFAULT_INTERVAL;

    private boolean mAutoStart;

    private boolean mRunning;

    private boolean mStarted;

    private boolean mVisible;

    /**
     * Starts true; it is cleared on screen-off, or when the screen turns on while the keyguard is
     * still locked.
     */
    boolean         mUserPresent = true;

    private Handler mHandler;

    /**
     * The single message code; removeMessages uses it to cancel any pending flip.
     */
    private final int         FLIP_MSG;

    public TemplateSwitcher(Context context) {
        super(context);
        FLIP_MSG = 1;

        this.initHandler();
        this.initDefaultParam();
    }

    public TemplateSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        FLIP_MSG = 1;
        this.initHandler();
        this.initDefaultParam();
    }

    private void initDefaultParam() {
        this.setAutoStart(false);
    }

    private void initHandler() {
        if (mHandler == null) {
            // Bound to the main looper, so flips run on the UI thread; the screen broadcasts are
            // also delivered on this handler.
            mHandler = new Handler(Looper.getMainLooper(), this);
        }
    }
    /**
     * Position in mSwitchList of the item currently shown; it is advanced just before each flip.
     */
    protected int mStartIndex = 0;
    protected int mListCount = 0;
    protected List<JSONObject> mSwitchList;
    protected Actor mActor;

    /**
     * Wraps to 0 after the last item: with mListCount 3, index 2 gives 0. A count of 0 or 1 always
     * yields 0.
     */
    private int next() {
        if (mStartIndex < mListCount - 1) {
            return mStartIndex + 1;
        } else {
            return 0;
        }
    }

    /**
     * 开始轮播view
     */
    public void startSwitch() {
        startSwitch(true);
    }

    /**
     * 开始轮播view
     */
    public void startSwitch(boolean animate) {
        // Only records the request; updateRunning decides whether the other conditions let
        // flipping actually begin.
        mStarted = true;
        updateRunning(animate);
    }

    /**
     * 停止轮播view
     */
    public void stopSwitch() {
        mStarted = false;
        updateRunning();
    }

    /**
     * Uses the same condition as updateRunning but does not re-show the current child. It runs on
     * every global layout, so a change in isShown() starts or stops the loop.
     */
    private void updateLoop() {
        boolean running = mVisible && mStarted && mUserPresent && isShown();
        // Posting or cancelling only on a change keeps repeated layouts from queuing extra flip
        // messages.
        if (running != mRunning) {
            if (running) {
                Message msg = mHandler.obtainMessage(FLIP_MSG);
                mHandler.sendMessageDelayed(msg, mFlipInterval);
            } else {
                mHandler.removeMessages(FLIP_MSG);
            }
            mRunning = running;
        }
    }

    final void updateRunning() {
        updateRunning(true);
    }

    /**
     * When flipNow is true, the current child is re-shown with its animation; when false, child
     * visibilities are set directly with no animation.
     */
    final void updateRunning(boolean flipNow) {
        boolean running = mVisible && mStarted && mUserPresent && isShown();
        if (running != mRunning) {
            if (running) {
                // ViewAnimator.showOnly is hidden: re-show the current child through the public API,
                // animated only when flipNow is set.
                if (flipNow) {
                    setDisplayedChild(getDisplayedChild());
                } else {
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).setVisibility(i == getDisplayedChild() ? VISIBLE : GONE);
                    }
                }
                Message msg = mHandler.obtainMessage(FLIP_MSG);
                mHandler.sendMessageDelayed(msg, mFlipInterval);
            } else {
                mHandler.removeMessages(FLIP_MSG);
            }
            mRunning = running;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == FLIP_MSG) {
            // A message that arrives after flipping stopped is dropped and not rescheduled.
            if (mRunning) {
                // With a null or empty list, nothing changes on screen, but the timer keeps
                // rescheduling.
                if (mSwitchList != null && !mSwitchList.isEmpty()) {
                    mStartIndex = next();
                    // Binding into the hidden child before showNext means the new content comes in
                    // with the transition.
                    View currentView = getNextView();
                    MistViewBinder.from().bind(currentView, mSwitchList.get(mStartIndex), mActor);
                    // The tag ends with the 1-based item position: index 0 gives a suffix of 1.
                    SpmMonitorWrap.setViewSpmTag("a13.b42.c76." + (mStartIndex + 1), currentView);
                    showNext();
                }
                // The message reschedules itself, so only one flip is pending at a time.
                Message nextMsg = mHandler.obtainMessage(FLIP_MSG);
                mHandler.sendMessageDelayed(nextMsg, mFlipInterval);
            }
        }
        return true;
    }

    public boolean isAutoStart() {
        return mAutoStart;
    }

    public void setAutoStart(boolean mAutoStart) {
        this.mAutoStart = mAutoStart;
    }

    public void setFlipInterval(int interval) {
        mFlipInterval = interval;
    }

    /**
     * Returns the requested state, not mRunning; it stays true while flipping is paused by
     * visibility or screen state.
     */
    public boolean isFlipping() {
        return mStarted;
    }

    public View makeView() {
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);

        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // The receiver is delivered on mHandler; it must be matched by the unregister in
        // onDetachedFromWindow.
        getContext().registerReceiver(mReceiver, filter, null, mHandler);

        if (mAutoStart) {
            startSwitch();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Clearing mVisible first makes updateRunning compute false, which cancels any pending
        // flip.
        mVisible = false;
        getContext().unregisterReceiver(mReceiver);
        updateRunning();
    }

    @Override
    public void onGlobalLayout() {
        updateLoop();
    }

    @Override
    public void onInitializeAccessibilityEvent(final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(TemplateSwitcher.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo node) {
        super.onInitializeAccessibilityNodeInfo(node);
        node.setClassName(TemplateSwitcher.class.getName());
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible again resumes flipping without re-animating the current child.
        mVisible = (visibility == VISIBLE);
        updateRunning(false);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mUserPresent = false;
                updateRunning();
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                KeyguardManager km = (KeyguardManager) getContext().getSystemService(
                    Context.KEYGUARD_SERVICE);
                // If the screen turns on while locked, flipping stays paused until
                // ACTION_USER_PRESENT arrives.
                if (!km.inKeyguardRestrictedInputMode()) {
                    mUserPresent = true;
                } else {
                    mUserPresent = false;
                }
                updateRunning(false);
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mUserPresent = true;
                updateRunning(false);
            }
        }
    };
}
