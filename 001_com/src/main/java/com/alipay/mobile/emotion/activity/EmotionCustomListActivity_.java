/*
 * Binds the widget fields of EmotionCustomListActivity once a layout is set, and moves grid
 * updates onto the UI thread. onCreate installs this instance's notifier while init_ and the
 * superclass onCreate run, puts the previous notifier back, then sets the layout. Every
 * setContentView overload then fires onViewChanged, which fills each field by id and only then
 * calls init(). updateGridView hands the work to UiThreadExecutor through UpdateGridViewRunnable,
 * which comes back through runSuperUpdateGridView to run the superclass body.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.view.NoScrollGridView;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmotionCustomListActivity_
        extends EmotionCustomListActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier that the setContentView overloads fire; this activity becomes its listener because
     * init_ registers while this notifier is the installed one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmotionCustomListActivity_() {
        // Never-taken branch that only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Static bridge that lets UpdateGridViewRunnable reach the private superUpdateGridView.
     * Calling the public updateGridView instead would only queue the task again.
     */
    static void runSuperUpdateGridView(EmotionCustomListActivity_ activity) {
        activity.superUpdateGridView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installing this notifier before init_ makes the static registration in init_ attach this
        // activity to onViewChangedNotifier_. The previous notifier is returned so it can be put
        // back.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back limits the registration window to init_ and the
        // superclass onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so onViewChanged and init() run only after the superclass
        // onCreate has finished.
        setContentView(R.layout.emotion_custom_list_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the view tree exists, so the lookups in onViewChanged
        // can find their ids. Calling setContentView again repeats the binding and init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each found view is cast to the field's widget type. A view of another type under the same id
     * throws ClassCastException here.
     */
    public final void onViewChanged(HasViews hasViews) {
        mSyncStatusTV = (APTextView) hasViews.internalFindViewById(R.id.tv_sync_status);
        mDelLayout = (APRelativeLayout) hasViews.internalFindViewById(R.id.layout_del);
        mNetworkStatusTV = (APTextView) hasViews.internalFindViewById(R.id.tv_network_status);
        mStopBtn = (APButton) hasViews.internalFindViewById(R.id.btn_stop);
        mSyncStatusIV = (APImageView) hasViews.internalFindViewById(R.id.icon_sync_status);
        mSyncBtn = (APButton) hasViews.internalFindViewById(R.id.btn_sync);
        mScrollView = (APScrollView) hasViews.internalFindViewById(R.id.scroll_view);
        mSyncLayout = (APLinearLayout) hasViews.internalFindViewById(R.id.layout_sync);
        mDelBtn = (APButton) hasViews.internalFindViewById(R.id.btn_del);
        mTotalNumTV = (APTextView) hasViews.internalFindViewById(R.id.tv_total_num);
        mAPTitleBar = (APTitleBar) hasViews.internalFindViewById(R.id.titleBar);
        mGridView = (NoScrollGridView) hasViews.internalFindViewById(R.id.emotion_gird);
        // init() runs after every field is assigned, so it may use any of them.
        init();
    }

    @Override
    public final void updateGridView() {
        // Queues the superclass update with an empty id and zero delay, so any thread may call
        // this. The update may run after this method returns.
        UiThreadExecutor.runTask("", new UpdateGridViewRunnable(this), 0L);
    }

    private void superUpdateGridView() {
        super.updateGridView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, so a mismatch fails where the
        // result is used.
        return (T) findViewById(id);
    }
}
