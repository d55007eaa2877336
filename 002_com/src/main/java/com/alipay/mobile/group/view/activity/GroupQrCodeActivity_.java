/*
 * Binds GroupQrCodeActivity's views and moves its presenter callbacks onto the UI thread, using
 * AndroidAnnotations' view-change notifier. onCreate installs this activity's notifier around
 * super.onCreate, then sets the layout. Every setContentView call fires onViewChanged, which looks
 * up the views and calls initData. The three callback overrides post runnables through
 * UiThreadExecutor. Those runnables reach the parent implementation through the static callSuper
 * bridges and private superX methods.
 */
package com.alipay.mobile.group.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobilecommunity.common.service.rpc.resp.CommunityCreateQrCodeResp;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupQrCodeActivity_
    extends GroupQrCodeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * The static bridges give helper runnables access to superclass behaviour, because super
     * cannot be called from outside this class.
     */
    static void callSuperOnQrCodeLoaded(GroupQrCodeActivity_ activity) {
        activity.superOnQrCodeLoaded();
    }

    static void callSuperOnQrCodeCreated(GroupQrCodeActivity_ activity, CommunityCreateQrCodeResp response) {
        activity.superOnQrCodeCreated(response);
    }

    static void callSuperOnQrCodeRequested(GroupQrCodeActivity_ activity, String url, long timestampSinceEpoch) {
        activity.superOnQrCodeRequested(url, timestampSinceEpoch);
    }

    @Override
    public final void onQrCodeCreated(final CommunityCreateQrCodeResp response) {
       // The task is posted with an empty id and no delay, and the runnable is given this activity
       // and the response.
       UiThreadExecutor.runTask("", new QrCodeCreatedRunnable(this, response), 0);
    }

    @Override
    public final void onQrCodeRequested(final String url, final long timestampSinceEpoch) {
       UiThreadExecutor.runTask("", new ActivityTimedRunnable(this, url, timestampSinceEpoch), 0);
    }

    @Override
    public final void onQrCodeLoaded() {
       UiThreadExecutor.runTask("", new ShortCutRunnable(this), 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The listener is registered while this notifier is current. The previous notifier is
        // restored after super.onCreate, so other activities are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // After the restore, this still notifies through the notifier field, which triggers
        // onViewChanged and then initData.
        setContentView(GroupLayoutIds.layout_group_qrcode);
    }

    /**
     * Every view must be assigned before initData, because initData uses them immediately.
     */
    public final void onViewChanged(HasViews hasViews) {
        qrCodeLayout = ((APRelativeLayout) hasViews.internalFindViewById(IdRes.ll_qrcode));
        nameText = ((APTextView) hasViews.internalFindViewById(IdRes.tv_name));
        saveButton = ((TextView) hasViews.internalFindViewById(IdRes.save_button));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(IdRes.title_bar));
        iconImage = ((APImageView) hasViews.internalFindViewById(IdRes.iv_icon));
        qrCodeImage = ((APImageView) hasViews.internalFindViewById(IdRes.iv_qrcode));
        expireDateText = ((APTextView) hasViews.internalFindViewById(IdRes.expire_date));
        initData();
    }

    @Override
    public final void setContentView(int resId) {
        super.setContentView(resId);
        // Each setContentView call rebinds the views and runs initData again, which sends another
        // RPC.
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    private void superOnQrCodeLoaded() {
        super.onQrCodeLoaded();
    }

    private void superOnQrCodeCreated(CommunityCreateQrCodeResp response) {
        super.onQrCodeCreated(response);
    }

    private void superOnQrCodeRequested(String url, long timestampSinceEpoch) {
        super.onQrCodeRequested(url, timestampSinceEpoch);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the result is assigned.
        return (T) findViewById(id);
    }
}
