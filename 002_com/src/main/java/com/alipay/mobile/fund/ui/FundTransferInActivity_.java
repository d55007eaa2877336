/*
 * Binds FundTransferInActivity's views, calls setupViews, and moves most of its result and action
 * methods off the caller's thread. The result callbacks, startCashier, handleChannelQueryError and
 * enableSubmitButton queue a runnable on the UI thread through UiThreadExecutor, giving it this
 * activity and the argument. closeTradeAndDeleteRecord runs a TransferInTask through
 * BackgroundExecutor. The parent's own implementations are reached through private super* methods,
 * which the static callSuper* helpers expose.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.antui.amount.AUAmountInputBox;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.fund.component.PercentLeftView;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankLogoUrlQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferInActivity_ extends FundTransferInActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance. It is installed while super.onCreate runs and fired by every
     * setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FundTransferInActivity_()
    {
    }

    // Entry points for the runnables that call back into the superclass implementations
    static void callSuperFinishAndContinue(FundTransferInActivity_ activity)
    {
        activity.superFinishAndContinue();
    }

    /**
     * Each static callSuper helper passes its argument unchanged to the matching private super
     * method. That runs the parent's version rather than this class's override, which would only
     * queue another runnable.
     */
    static void callSuperHandleCashierResult(FundTransferInActivity_ activity, PhoneCashierPaymentResult result)
    {
        activity.superHandleCashierResult(result);
    }

    static void callSuperOnBankLogoResult(FundTransferInActivity_ activity, BankLogoUrlQueryResult result)
    {
        activity.superOnBankLogoResult(result);
    }

    static void callSuperOnChannelInfoResult(FundTransferInActivity_ activity, QueryRecommendChannelInfoResult result)
    {
        activity.superOnChannelInfoResult(result);
    }

    static void callSuperHandleTradeResult(FundTransferInActivity_ activity, CommonResult result)
    {
        activity.superHandleTradeResult(result);
    }

    static void callSuperStartCashier(FundTransferInActivity_ activity, String model)
    {
        activity.superStartCashier(model);
    }

    static void callSuperEnableSubmitButton(FundTransferInActivity_ activity)
    {
        activity.superEnableSubmitButton();
    }

    static void callSuperHandleChannelQueryError(FundTransferInActivity_ activity, QueryRecommendChannelInfoResult result)
    {
        activity.superHandleChannelQueryError(result);
    }

    static void callSuperCloseTradeAndDeleteRecord(FundTransferInActivity_ activity)
    {
        activity.superCloseTradeAndDeleteRecord();
    }

    /**
     * Queued on the UI thread with no delay instead of handled directly, so a caller on any thread
     * returns at once.
     */
    public final void handleCashierResult(PhoneCashierPaymentResult model)
    {
        UiThreadExecutor.runTask("", new CashierResultRunnable(this, model), 0L);
    }

    /**
     * Same UI-thread hand-off as handleCashierResult, here for the bank logo query result.
     */
    public final void onBankLogoResult(BankLogoUrlQueryResult model)
    {
        UiThreadExecutor.runTask("", new BankLogoResultRunnable(this, model), 0L);
    }

    /**
     * Same UI-thread hand-off, here for the recommended channel info result.
     */
    public final void onChannelInfoResult(QueryRecommendChannelInfoResult model)
    {
        UiThreadExecutor.runTask("", new RecommendResultRunnable(this, model), 0L);
    }

    /**
     * Same UI-thread hand-off, here for the trade result.
     */
    public final void handleTradeResult(CommonResult model)
    {
        UiThreadExecutor.runTask("", new CommonResultRunnable(this, model), 0L);
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        // The listener registration on the next line goes to this instance's notifier, which is
        // active only until super.onCreate returns and is then swapped back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged through the override below, so every view
        // field is assigned and setupViews has run before onCreate returns.
        setContentView(com.alipay.android.phone.wealth.fund.R.layout.fund_transfer_in);
    }

    /**
     * Assigns every view field from the current content and then calls setupViews; a lookup that
     * finds no view leaves its field null.
     */
    public final void onViewChanged(HasViews hasViews)
    {
        noticeText = (TextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.dailyLimitTip);
        immunityTitleView = (TextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.bottom_tip_block_title);
        customerServiceLayout = (LinearLayout)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.llDailyLimitLeftQuestionLink);
        logoView = (ImageView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.bottomInstLogo);
        dailyLimitLayout = (ViewGroup)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.dailyTotalAmountLimitLayout);
        couponArrow = (AUImageView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.trasnferInCouponRightArraw);
        contentView = hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.transfer_fund_form);
        immunityTipView = (TextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.bottom_tip_block_tip);
        dailyLimitNoticeText = (TextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.dailyLimitNoticeText);
        couponLayout = (ViewGroup)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.couponCellLayout);
        balanceTransferTipView = (TextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.balanceTransferTip);
        adView = (APAdvertisementView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.yuebaoTransferinDailyLimitAd);
        couponText = (AUTextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.trasnferInCouponRightTip);
        transferHint = (TextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.transferInAllView);
        submitButton = (APButton)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.confirm_btn);
        amountHint = (APTextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.charge_bottom_tip);
        limitBannerLayout = (APLinearLayout)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.bottom_tip_block_layout);
        noticeLayout = (LinearLayout)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.dailyLimitTipLayout);
        channelView = (APMultiTextTableView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.payChannelCellView);
        limitPercentView = (PercentLeftView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.ivDailyLimitProcessView);
        serviceText = (APTextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.bottomInstServiceDest);
        titleBar = (APTitleBar)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.action_bar);
        guideText = (APTextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.amountLimitTipTextView);
        bannerImage = (ImageView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.bottomBlockLeftIcon);
        customerServiceLink = (APTextView)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.tvSeeHelp);
        amountInputBox = (AUAmountInputBox)hasViews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.transfer_fee);
        setupViews();
    }

    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Each setContentView overload reruns the lookups and setupViews, so setting new content
        // rebinds every field to it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Queues a MessageRunnable on the UI thread with the model string instead of starting the
     * cashier on the calling thread.
     */
    public final void startCashier(String model)
    {
        UiThreadExecutor.runTask("", new MessageRunnable(this, model), 0L);
    }

    public final void finishAndContinue()
    {
        // On the main thread the parent is called directly; from any other thread an
        // ActivityRefreshRunnable is posted to the UI thread instead.
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            // The isFinishing check applies only on this direct path, so an activity that is
            // already finishing skips the parent call.
            if(!isFinishing())
                super.finishAndContinue();
        } else
        {
            UiThreadExecutor.runTask("", new ActivityRefreshRunnable(this), 0L);
        }
    }

    public final void handleChannelQueryError(QueryRecommendChannelInfoResult result)
    {
        UiThreadExecutor.runTask("", new RecommendErrorRunnable(this, result), 0L);
    }

    public final void enableSubmitButton()
    {
        // Queues a ResetViewRunnable on the UI thread after 500 ms, e.g. a call at time t takes
        // effect no earlier than t plus 500 ms.
        UiThreadExecutor.runTask("", new ResetViewRunnable(this), 500L);
    }

    public final void closeTradeAndDeleteRecord()
    {
        // Runs on a background thread through BackgroundExecutor rather than on the UI thread; the
        // TransferInTask receives this activity.
        BackgroundExecutor.execute(new TransferInTask(this, "", ""));
    }

    /**
     * Each private bridge calls the parent implementation directly, bypassing the thread hand-off
     * overrides above. Outside this class, only the static callSuper helpers reach them.
     */
    private void superFinishAndContinue()
    {
        super.finishAndContinue();
    }

    private void superHandleCashierResult(PhoneCashierPaymentResult result)
    {
        super.handleCashierResult(result);
    }

    private void superOnBankLogoResult(BankLogoUrlQueryResult result)
    {
        super.onBankLogoResult(result);
    }

    private void superOnChannelInfoResult(QueryRecommendChannelInfoResult result)
    {
        super.onChannelInfoResult(result);
    }

    private void superHandleTradeResult(CommonResult result)
    {
        super.handleTradeResult(result);
    }

    private void superStartCashier(String model)
    {
        super.startCashier(model);
    }

    private void superEnableSubmitButton()
    {
        super.enableSubmitButton();
    }

    private void superHandleChannelQueryError(QueryRecommendChannelInfoResult result)
    {
        super.handleChannelQueryError(result);
    }

    private void superCloseTradeAndDeleteRecord()
    {
        super.closeTradeAndDeleteRecord();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets onViewChanged assign lookups to typed fields; a mismatch
        // surfaces as ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }
}
