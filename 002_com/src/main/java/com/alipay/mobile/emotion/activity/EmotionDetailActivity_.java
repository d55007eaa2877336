/*
 * Binds the view fields of EmotionDetailActivity by id and moves its two list updates onto the UI
 * thread. In onCreate it temporarily makes its own OnViewChangedNotifier the current one, so
 * registrations made during init_ and super.onCreate attach to it. It then restores the previous
 * notifier and inflates emotion_detail_activity. Each setContentView overload fires the notifier,
 * which runs onViewChanged: that method looks up fifteen views and then calls init(), so the base
 * class sees populated fields only after content is set.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

public final class EmotionDetailActivity_ extends EmotionDetailActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Lands on onViewChangedNotifier_ because onCreate has already made it the current
        // notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters: swapping first routes registrations to this instance, and restoring
        // afterwards keeps the static notifier unchanged for other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the base onCreate cannot rely on the view fields yet.
        setContentView(R.layout.emotion_detail_activity);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call ensures the views exist before onViewChanged searches for
        // them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an absent id. A view of a different class under the same
        // id causes a ClassCastException here.
        mDesciptionTV = ((APTextView) hasViews.internalFindViewById(R.id.emotion_detail_desciption));
        mDownloadBtn = ((APButton) hasViews.internalFindViewById(R.id.emotion_detail_submit_button));
        mDeclareServiceTV = ((APTextView) hasViews.internalFindViewById(R.id.declare_service));
        mNoAutoScrollView = ((NoAutoScrollView) hasViews.internalFindViewById(R.id.scroll_view));
        mUseLimitTV = ((APTextView) hasViews.internalFindViewById(R.id.emotion_detail_use_limit));
        thumbnailLayout = ((APFrameLayout) hasViews.internalFindViewById(R.id.emotion_detail_thumbnail));
        mForwordBtn = ((APButton) hasViews.internalFindViewById(R.id.emotion_detail_forword_button));
        mCopyrightTV = ((APTextView) hasViews.internalFindViewById(R.id.emotion_detail_copyright));
        mBigIconIV = ((APImageView) hasViews.internalFindViewById(R.id.emtion_detail_big_icon));
        mAPProgressBar = ((APProgressBar) hasViews.internalFindViewById(R.id.emoi_download_progress));
        mUseFeeTV = ((APTextView) hasViews.internalFindViewById(R.id.emotion_detail_use_fee));
        emoiDownloadProgressInfo = ((APLinearLayout) hasViews.internalFindViewById(R.id.emoi_download_progress_info));
        mPackageNameTV = ((APTextView) hasViews.internalFindViewById(R.id.emotion_detail_name));
        emoiDownloadCancel = ((APImageView) hasViews.internalFindViewById(R.id.emoi_download_cancel));
        mAPTitleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        // Called once per setContentView call, after every field above has been assigned.
        init();
    }

	@Override
	public final void updateListView(final EmotionPackageDetailResp result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Skips the update if the activity has begun finishing before the task runs.
                if (!isFinishing()) {
                    // The qualified super call reaches the base implementation rather than
                    // recursing into this override.
                    EmotionDetailActivity_.super.updateListView(result);
                }
            }
        }, 0L);
    }
	
	@Override
	public final void updateListViewByBriefVO(final EmotionPackageBriefVO briefVO) {
        // Same pattern as updateListView: posted with no delay and dropped once the activity is
        // finishing.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    EmotionDetailActivity_.super.updateListViewByBriefVO(briefVO);
                }
            }
        }, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
