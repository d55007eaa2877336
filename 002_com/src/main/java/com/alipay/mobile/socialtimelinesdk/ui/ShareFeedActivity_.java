/*
 * Subclass that gives ShareFeedActivity its layout and views and moves five of its steps onto
 * other threads. onCreate runs the parent onCreate and then sets the layout. That triggers
 * onViewChanged, which binds every view field and runs setupViews. refreshUserMsg, sendToTarget
 * and onShareSuccess are handed to UiThreadExecutor, while prepareAndSend and shareDirect go to
 * BackgroundExecutor, each through a task object given this instance.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.beehive.photo.view.PhotoGridMatchLayout;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.socialcommonsdk.api.view.EditBottomView;
import com.alipay.mobile.socialcommonsdk.api.widget.KeyBoardRelativeLayout;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.view.UserMsgView;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareFeedActivity_ extends ShareFeedActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. The setContentView overloads fire it, and it calls back
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void refreshUserMsg() {
        // Queued with UiThreadExecutor at zero delay rather than run inline, so callers such as
        // updateAtHints and setupViews do not do the view update themselves.
        UiThreadExecutor.runTask("", new ShareFeedLoadRunnable(this), 0L);
    }

    @Override
    public final void prepareAndSend() {
        // Queued on BackgroundExecutor rather than run inline. The parent body it replaces makes a
        // synchronous upload request.
        BackgroundExecutor.execute(new ShareFeedTaskOne(this, "", ""));
    }

    @Override
    public final void sendToTarget() {
        UiThreadExecutor.runTask("", new ShareFeedRefreshRunnable(this), 0L);
    }

    @Override
    public final void shareDirect() {
        BackgroundExecutor.execute(new ShareFeedTaskTwo(this, "", ""));
    }

    @Override
    public final void onShareSuccess() {
        UiThreadExecutor.runTask("", new ShareFeedUpdateRunnable(this), 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in and registered before the parent onCreate and the previous
        // one restored after. The layout is set last, so setupViews runs only after the parent
        // onCreate has taken the pending message and handler.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_share);
    }

    public final void onViewChanged(HasViews hasviews) {
        // Every view field is bound here before setupViews runs. A view missing from the layout
        // leaves its field null.
        linkTitle = (APTextView) hasviews.internalFindViewById(R.id.link_title);
        operationBar = (EditBottomView) hasviews.internalFindViewById(R.id.common_operation_bar);
        emptyBgView = (APTextView) hasviews.internalFindViewById(R.id.empty_bg);
        singleImageArea = (APLinearLayout) hasviews.internalFindViewById(R.id.single_image_area);
        linkView = hasviews.internalFindViewById(R.id.link_view);
        userMsgView = (UserMsgView) hasviews.internalFindViewById(R.id.user_info_layout);
        userInput = (APEditText) hasviews.internalFindViewById(R.id.et_user_input);
        linkArea = hasviews.internalFindViewById(R.id.link_area);
        mediaInfoArea = hasviews.internalFindViewById(R.id.media_info_area);
        singleImage = (APImageView) hasviews.internalFindViewById(R.id.single_image);
        titleBar = (APTitleBar) hasviews.internalFindViewById(R.id.title);
        multiImageList = (PhotoGridMatchLayout) hasviews.internalFindViewById(R.id.multi_image_list);
        keyBoardLayout = (KeyBoardRelativeLayout) hasviews.internalFindViewById(R.id.life_edit_rl);
        emotionContent = (APFrameLayout) hasviews.internalFindViewById(R.id.emotionContent);
        linkThumb = (APImageView) hasviews.internalFindViewById(R.id.link_thumb);
        setupViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the parent has set the content, so the lookups in
        // onViewChanged can find the views.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        viewChangedNotifier.notifyViewChanged(this);
    }

    // Entry points that let the task classes run the superclass implementations.
    static void callSuperRefreshUserMsg(ShareFeedActivity_ fragment) {
        fragment.superRefreshUserMsg();
    }

    private void superRefreshUserMsg() {
        super.refreshUserMsg();
    }

    static void callSuperSendToTarget(ShareFeedActivity_ fragment) {
        fragment.superSendToTarget();
    }

    private void superSendToTarget() {
        super.sendToTarget();
    }

    static void callSuperPrepareAndSend(ShareFeedActivity_ fragment) {
        fragment.superPrepareAndSend();
    }

    /**
     * These private methods call the parent body directly. Calling prepareAndSend here would reach
     * the override and queue the work again.
     */
    private void superPrepareAndSend() {
        super.prepareAndSend();
    }

    static void callSuperShareDirect(ShareFeedActivity_ fragment) {
        fragment.superShareDirect();
    }

    private void superShareDirect() {
        super.shareDirect();
    }

    static void callSuperOnShareSuccess(ShareFeedActivity_ fragment) {
        fragment.superOnShareSuccess();
    }

    private void superOnShareSuccess() {
        super.onShareSuccess();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. findViewById returns null when the id is not in the layout.
        return (T) findViewById(id);
    }
}
