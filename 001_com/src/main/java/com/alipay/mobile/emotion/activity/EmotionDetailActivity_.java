/*
 * Binds the detail-screen widget fields of EmotionDetailActivity once a layout is set, and moves
 * list updates onto the UI thread. onCreate installs this instance's notifier while init_ and the
 * superclass onCreate run, restores the previous one, then sets the layout. Each setContentView
 * overload fires onViewChanged, which fills the fields and then calls init().
 * updateListViewByBriefVO and updateListView each wrap their argument in a runnable for
 * UiThreadExecutor. That runnable later calls a static bridge to run the superclass version, or
 * skips it if the activity is finishing.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.view.NoAutoScrollView;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailResp;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmotionDetailActivity_
        extends EmotionDetailActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmotionDetailActivity_() {
        // Never-taken branch that only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Static bridges let the runnables in this package call the private super-calling methods.
     * Calling the public overrides instead would queue the task again.
     */
    static void runSuperUpdateListViewByBriefVO(EmotionDetailActivity_ activity, EmotionPackageBriefVO briefVO) {
        activity.superUpdateListViewByBriefVO(briefVO);
    }

    /**
     * Passes the detail response through exactly as the runnable captured it.
     */
    static void runSuperUpdateListView(EmotionDetailActivity_ activity, EmotionPackageDetailResp result) {
        activity.superUpdateListView(result);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This notifier must be installed before init_ so that the registration made there
        // attaches this activity to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The earlier notifier is restored before the layout is set, so registrations reach
        // onViewChangedNotifier_ only during init_ and the superclass onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means the bindings and init() see a fully
        // created activity.
        setContentView(R.layout.emotion_detail_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the superclass call lets onViewChanged find ids in the new view tree. A
        // second setContentView binds again and reruns init().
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
     * A view of the wrong type under any of these ids throws ClassCastException during the cast.
     */
    public final void onViewChanged(HasViews hasViews) {
        thumbnailLayout = (APFrameLayout) hasViews.internalFindViewById(R.id.emotion_detail_thumbnail);
        mNoAutoScrollView = (NoAutoScrollView) hasViews.internalFindViewById(R.id.scroll_view);
        mUseLimitTV = (APTextView) hasViews.internalFindViewById(R.id.emotion_detail_use_limit);
        emoiDownloadCancel = (APImageView) hasViews.internalFindViewById(R.id.emoi_download_cancel);
        mDesciptionTV = (APTextView) hasViews.internalFindViewById(R.id.emotion_detail_desciption);
        mAPTitleBar = (APTitleBar) hasViews.internalFindViewById(R.id.titleBar);
        mForwordBtn = (APButton) hasViews.internalFindViewById(R.id.emotion_detail_forword_button);
        mAPProgressBar = (APProgressBar) hasViews.internalFindViewById(R.id.emoi_download_progress);
        mCopyrightTV = (APTextView) hasViews.internalFindViewById(R.id.emotion_detail_copyright);
        mBigIconIV = (APImageView) hasViews.internalFindViewById(R.id.emtion_detail_big_icon);
        mDeclareServiceTV = (APTextView) hasViews.internalFindViewById(R.id.declare_service);
        mPackageNameTV = (APTextView) hasViews.internalFindViewById(R.id.emotion_detail_name);
        mUseFeeTV = (APTextView) hasViews.internalFindViewById(R.id.emotion_detail_use_fee);
        emoiDownloadProgressInfo =
                (APLinearLayout) hasViews.internalFindViewById(R.id.emoi_download_progress_info);
        mDownloadBtn = (APButton) hasViews.internalFindViewById(R.id.emotion_detail_submit_button);
        // init() comes after all fifteen assignments, so it can rely on every field being set.
        init();
    }

    @Override
    public final void updateListViewByBriefVO(EmotionPackageBriefVO briefVO) {
        // The runnable keeps a reference to briefVO, so changes made to that object before the
        // task runs are what the update sees.
        UiThreadExecutor.runTask("", new UpdateListViewByBriefVORunnable(this, briefVO), 0L);
    }

    @Override
    public final void updateListView(EmotionPackageDetailResp result) {
        // Same empty id and zero delay as the brief update; the superclass update may run after
        // this returns.
        UiThreadExecutor.runTask("", new UpdateListViewRunnable(this, result), 0L);
    }

    private void superUpdateListViewByBriefVO(EmotionPackageBriefVO briefVO) {
        super.updateListViewByBriefVO(briefVO);
    }

    private void superUpdateListView(EmotionPackageDetailResp result) {
        super.updateListView(result);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T is chosen by the caller, so a mismatch fails where the result is used.
        return (T) findViewById(id);
    }
}
