/*
 * Binds the view fields of EmotionCustomListActivity by id and routes updateGridView onto the UI
 * thread. During onCreate it installs its own OnViewChangedNotifier, so listeners registered while
 * super.onCreate runs attach to it; it then restores the previous notifier and inflates
 * emotion_custom_list_activity. Every setContentView overload fires that notifier, which calls
 * onViewChanged to look up the views and then init(). The base class can therefore use these
 * fields only after content has been set.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

public final class EmotionCustomListActivity_ extends EmotionCustomListActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which here is onViewChangedNotifier_
        // because onCreate swaps it in first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_ and super.onCreate so their registrations go to this
        // activity's notifier. Restoring it afterwards leaves the shared static notifier as it
        // was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflated after super.onCreate, so the base onCreate runs before any view field is
        // assigned.
        setContentView(R.layout.emotion_custom_list_activity);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // A missing id leaves the field null. A view of another type under that id makes the cast
        // throw ClassCastException.
        mSyncStatusIV = ((APImageView) hasViews.internalFindViewById(R.id.icon_sync_status));
        mStopBtn = ((APButton) hasViews.internalFindViewById(R.id.btn_stop));
        mSyncLayout = ((APLinearLayout) hasViews.internalFindViewById(R.id.layout_sync));
        mTotalNumTV = ((APTextView) hasViews.internalFindViewById(R.id.tv_total_num));
        mAPTitleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        mSyncStatusTV = ((APTextView) hasViews.internalFindViewById(R.id.tv_sync_status));
        mGridView = ((NoScrollGridView) hasViews.internalFindViewById(R.id.emotion_gird));
        mScrollView = ((APScrollView) hasViews.internalFindViewById(R.id.scroll_view));
        mDelLayout = ((APRelativeLayout) hasViews.internalFindViewById(R.id.layout_del));
        mNetworkStatusTV = ((APTextView) hasViews.internalFindViewById(R.id.tv_network_status));
        mSyncBtn = ((APButton) hasViews.internalFindViewById(R.id.btn_sync));
        mDelBtn = ((APButton) hasViews.internalFindViewById(R.id.btn_del));
        // init runs only after all twelve fields are assigned, and runs again on each later
        // setContentView call.
        init();
    }

    @Override
	public final void updateGridView() {
        // Posted with no delay. The isFinishing check skips the update once the activity is
        // closing.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // The qualified super call reaches the base implementation rather than
                    // re-entering this override.
                    EmotionCustomListActivity_.super.updateGridView();
                }
            }
        }, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
