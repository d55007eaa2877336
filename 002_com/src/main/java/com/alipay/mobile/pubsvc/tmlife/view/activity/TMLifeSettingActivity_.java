/*
 * Completes TMLifeSettingActivity by finding the views by id, attaching the click listeners,
 * reading publicId and sourceId from the intent, registering the refresh receiver and starting the
 * cached settings load. onCreate installs viewNotifier and registers this activity with it around
 * super.onCreate, then sets the layout. Every setContentView overload calls notifyViewChanged,
 * which runs onViewChanged. The two presenter callbacks are moved onto the UI thread before the
 * parent's view code runs.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.tablelist.AULineBreakListItem;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.pubsvc.tmlife.presenter.LoadCachedSettingsTask;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TMLifeSettingActivity_ extends TMLifeSettingActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity as its listener after onCreate and fires on each setContentView.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onSettingsLoaded(final TmLifeQuerySettingsResponse info) {
        // Posted with zero delay, so the parent's view updates run on the UI thread whichever
        // thread delivered the result.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TMLifeSettingActivity_.super.onSettingsLoaded(info);
            }
        }, 0L);
    }

    @Override
    public final void onUnfollowResult(final TmLifeDoUnFollowResponse info) {
        // Moved onto the UI thread in the same way as onSettingsLoaded.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TMLifeSettingActivity_.super.onUnfollowResult(info);
            }
        }, 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Listeners registered while viewNotifier is installed, this activity included, attach to
        // it. The previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers onViewChanged, so the view fields are still unset
        // while super.onCreate runs.
        setContentView(LayoutIds.activity_tmlife_setting);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so every content change reruns all of onViewChanged: binding,
        // listeners, intent reading, receiver registration and loading.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // A view whose id is missing from the current layout leaves its field null.
        titleBar = ((APTitleBar) hasViews.internalFindViewById(ViewIds.titlebar));
        addressItem = ((AULineBreakListItem) hasViews.internalFindViewById(ViewIds.tmlife_business_address));
        complaintBlock = ((LinearLayout) hasViews.internalFindViewById(ViewIds.tmlife_block_complaint));
        scrollView = ((APScrollView) hasViews.internalFindViewById(ViewIds.setting_content_parent));
        businessInfoBlock = ((LinearLayout) hasViews.internalFindViewById(ViewIds.tmlife_block_business_info));
        topBlock = ((LinearLayout) hasViews.internalFindViewById(ViewIds.tmlife_block_top));
        shareTokenBlock = ((LinearLayout) hasViews.internalFindViewById(ViewIds.tmlife_block_share_token));
        unfollowButton = ((AUButton) hasViews.internalFindViewById(ViewIds.tmlife_unfollow));
        contactItem = ((AUSingleTitleListItem) hasViews.internalFindViewById(ViewIds.tmlife_business_contact_detail));
        nameText = ((APTextView) hasViews.internalFindViewById(ViewIds.tmlife_name));
        topSwitch = ((AUSwitchListItem) hasViews.internalFindViewById(ViewIds.tmlife_top_switch));
        logoImage = ((APRoundAngleImageView) hasViews.internalFindViewById(ViewIds.tmlife_avatar));

        // The share token and complaint views are looked up only to attach listeners and are
        // skipped when absent.
        if (unfollowButton != null) {
            unfollowButton.setOnClickListener(new UnfollowClickListener(this));
        }
        {
            View view = hasViews.internalFindViewById(ViewIds.tmlife_share_token);
            if (view != null) {
                view.setOnClickListener(new ReloadClickListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(ViewIds.tmlife_complaint);
            if (view != null) {
                view.setOnClickListener(new ComplaintClickListener(this));
            }
        }

        // Read the extras of the intent
        Intent intent = getIntent();
        if (intent == null) {
            LogCatUtil.warn(TAG, "extractIntent: intent is null!");
        } else {
            // A failure while reading extras is logged and leaves publicId unset, which the check
            // below turns into finishing the page.
            try {
                publicId = intent.getStringExtra("publicId");
                sourceId = intent.getStringExtra("sourceId");
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        // With a valid publicId, setup goes on to register refreshReceiver with
        // LocalBroadcastManager for the named action and to show a progress dialog that is
        // cancellable through SettingCancelListener.
        if (TextUtils.isEmpty(publicId)) {
            LogCatUtil.warn(TAG, "init: publicId is empty and finish activity!");
            finish();
            return;
        }

        // The receiver to accept the information to refresh
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
            new IntentFilter("NEBULANOTIFY_h5DidModifyTMLifeSettings"));

        // Load and show the cached setting info
        showProgressDialog(null, true, new SettingCancelListener(this));
        LogCatUtil.debug("PP_TMLifeSettingPresenter", "loadAndShowCachedSettingInfo: publicId=" + publicId);
        // The cached settings are loaded as a task on the presenter's executor, not within this
        // method.
        settingPresenter.executor.execute(new LoadCachedSettingsTask(settingPresenter, publicId));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a view of the wrong type fails with
        // ClassCastException where the result is used.
        return (T) findViewById(id);
    }
}
