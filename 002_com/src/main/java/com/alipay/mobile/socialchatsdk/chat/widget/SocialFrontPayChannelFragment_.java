/*
 * Binds the fragment's views and moves its work onto other threads. The channel query is handed to
 * a FragmentLoadTask on BackgroundExecutor, while every render method and selectChannel is posted
 * to the UI thread as a task. Private helpers call the base implementations without going through
 * these overrides. View binding follows a fixed order: onCreate installs this fragment's notifier
 * and registers the fragment while the base onCreate runs, onCreateView inflates the layout if the
 * base returns none, and onViewCreated triggers onViewChanged, which binds the four views and then
 * calls initView.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialchatsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SocialFrontPayChannelFragment_
    extends SocialFrontPayChannelFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Installed as the global notifier only while onCreate runs, so the listener registration made
     * then lands in this fragment's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null until onCreateView runs, so findViewById returns null before that.
     */
    private View contentView_;

    // Entry points for the task classes, which run the base implementations on their threads
    static void callSuperSelectChannel(SocialFrontPayChannelFragment_ fragment) {
        fragment.superSelectChannel();
    }

    static void callSuperRenderAccountPay(SocialFrontPayChannelFragment_ fragment) {
        fragment.superRenderAccountPay();
    }

    static void callSuperRenderBankPay(SocialFrontPayChannelFragment_ fragment) {
        fragment.superRenderBankPay();
    }

    static void callSuperRenderAddCard(SocialFrontPayChannelFragment_ fragment) {
        fragment.superRenderAddCard();
    }

    static void callSuperRenderChannelError(SocialFrontPayChannelFragment_ fragment) {
        fragment.superRenderChannelError();
    }

    static void callSuperQueryDefaultTransferInChannel(SocialFrontPayChannelFragment_ fragment, boolean mustSetChannel, double cacheTimeoutSeconds) {
        fragment.superQueryDefaultTransferInChannel(mustSetChannel, cacheTimeoutSeconds);
    }

    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations by other components out of
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the fixed layout when the base class creates no view.
            contentView_ = inflater.inflate(R.layout.social_front_paychannle_layout, container, false);
        }
        return contentView_;
    }

    public void onViewChanged(HasViews hasViews) {
        // These lookups go through findViewById, so they find views only after onCreateView has
        // set contentView_.
        payChannelView = ((APTextView) hasViews.internalFindViewById(R.id.frontpay_payChannel));
        detailLayout = ((APLinearLayout) hasViews.internalFindViewById(R.id.frontpay_channelDetailLayout));
        loadingBar = ((APProgressBar) hasViews.internalFindViewById(R.id.pay_channel_loading));
        modifyChannelView = ((APTextView) hasViews.internalFindViewById(R.id.frontpay_modifyChannel));
        // initView runs only after the four views are bound, once for each notification from
        // onViewCreated.
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here, once the view exists, is what triggers onViewChanged and therefore view
        // binding and initView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void queryDefaultTransferInChannel(boolean mustSetChannel, double cacheTimeoutSeconds) {
        // Returns at once; the base query, with its RPC, cache check and rendering, runs later off
        // the calling thread.
        BackgroundExecutor.execute(
                new FragmentLoadTask(
                        this,
                        "",
                        "",
                        mustSetChannel,
                        cacheTimeoutSeconds
                ));
    }

    @Override
    public void renderAccountPay() {
        // Posted with zero delay, so a render requested by the background query runs on the UI
        // thread, where changes to views are allowed.
        UiThreadExecutor.runTask("", new RenderAccountPayTask(this), 0L);
    }

    @Override
    public void renderAddCard() {
        UiThreadExecutor.runTask("", new RenderAddCardTask(this), 0L);
    }

    @Override
    public void renderBankPay() {
        UiThreadExecutor.runTask("", new RenderBankPayTask(this), 0L);
    }

    @Override
    public void renderChannelError() {
        UiThreadExecutor.runTask("", new RenderChannelErrorTask(this), 0L);
    }

    @Override
    public void selectChannel() {
        // Both clicks and a query made with mustSetChannel reach the cashier through this
        // UI-thread task.
        UiThreadExecutor.runTask("", new SelectChannelTask(this), 0L);
    }

    /**
     * These helpers call the base methods directly; calling the public overrides instead would
     * post the same task again every time it ran.
     */
    private void superSelectChannel() {
        super.selectChannel();
    }

    private void superRenderAccountPay() {
        super.renderAccountPay();
    }

    private void superRenderBankPay() {
        super.renderBankPay();
    }

    private void superRenderAddCard() {
        super.renderAddCard();
    }

    private void superRenderChannelError() {
        super.renderChannelError();
    }

    private void superQueryDefaultTransferInChannel(boolean mustSetChannel, double cacheTimeoutSeconds) {
        super.queryDefaultTransferInChannel(mustSetChannel, cacheTimeoutSeconds);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong expected view type fails only where the caller uses
        // the result.
        return (T) findViewById(id);
    }
}
