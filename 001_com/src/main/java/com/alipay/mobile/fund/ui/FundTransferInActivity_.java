/*
 * Binds the transfer-in form views and controls which thread each of the parent's callbacks runs
 * on. Result and display callbacks are handed to the UI thread executor with no delay.
 * enableConfirm is handed over with a 500 ms delay, and closing a trade runs on a background
 * executor. Each path ends by calling the parent's implementation. onCreate registers on a private
 * notifier and sets the layout, which fires onViewChanged to bind the views and run
 * initAfterViews.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobilewealth.biz.service.gw.model.common.RecommendChannelInfo;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankLogoUrlQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferInActivity_ extends FundTransferInActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public FundTransferInActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Can be called from any thread; the parent's handling of the cashier result is handed to the
     * UI thread rather than run by the caller.
     */
    @Override
    public final void onCashierResult(final PhoneCashierPaymentResult result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInActivity_.super.onCashierResult(result);
            }
        }, 0L);
    }

    /**
     * The parameter is final so the posted task sees the value passed in when it runs later.
     */
    @Override
    public final void showChannel(final RecommendChannelInfo recommendChannelInfo) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInActivity_.super.showChannel(recommendChannelInfo);
            }
        }, 0L);
    }

    @Override
    public final void showBankLogo(final BankLogoUrlQueryResult logoUrlResult) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInActivity_.super.showBankLogo(logoUrlResult);
            }
        }, 0L);
    }

    /**
     * Channel query results may arrive from a network thread, so the parent's handling is moved to
     * the UI thread, where views may be touched.
     */
    @Override
    public final void onChannelInfoResult(final QueryRecommendChannelInfoResult result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInActivity_.super.onChannelInfoResult(result);
            }
        }, 0L);
    }

    @Override
    public final void onTransferResult(final CommonResult result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInActivity_.super.onTransferResult(result);
            }
        }, 0L);
    }

    @Override
    public final void showBalanceChannel(final RecommendChannelInfo recommendChannelInfo) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInActivity_.super.showBalanceChannel(recommendChannelInfo);
            }
        }, 0L);
    }

    @Override
    public final void onQueryLimitResult(final QueryRecommendChannelInfoResult result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInActivity_.super.onQueryLimitResult(result);
            }
        }, 0L);
    }

    /**
     * The trade number is captured for the task, which runs the parent's createTrade on the UI
     * thread.
     */
    @Override
    public final void createTrade(final String tradeNo) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInActivity_.super.createTrade(tradeNo);
            }
        }, 0L);
    }

    /**
     * On the main thread the parent runs at once and is skipped if the activity is already
     * finishing. From any other thread, the parent is handed to the UI thread executor, and the
     * posted task calls it without that check.
     */
    @Override
    public final void finishAndContinue() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!isFinishing()) {
                super.finishAndContinue();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    FundTransferInActivity_.super.finishAndContinue();
                }
            }, 0L);
        }
    }

    /**
     * The parent's enableConfirm runs at least 500 ms after this call, on the UI thread.
     */
    @Override
    public final void enableConfirm() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInActivity_.super.enableConfirm();
            }
        }, 500L);
    }

    /**
     * The parent's close runs on a worker thread, so it must not touch views directly.
     */
    @Override
    public final void closeTradeInBackground() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public void execute() {
                FundTransferInActivity_.super.closeTradeInBackground();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The private notifier is swapped in only while the parent creates, so this activity's
        // registration lands on it; the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so the form is bound and initAfterViews runs
        // after the parent's onCreate.
        setContentView(R.layout.fund_transfer_in);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Every field is looked up before initAfterViews runs, so setup sees bound views for each
        // id present in the layout.
        bottomTip = (APTextView) hasViews.internalFindViewById(R.id.bottom_tip);
        amountTip2 = (APTextView) hasViews.internalFindViewById(R.id.amount_tip2);
        amountTip = (APTextView) hasViews.internalFindViewById(R.id.amount_tip);
        confirmButton = (APButton) hasViews.internalFindViewById(R.id.confirm_btn);
        amountLimitTip = (APTextView) hasViews.internalFindViewById(R.id.amount_limit_tip);
        transferFundForm = hasViews.internalFindViewById(R.id.transfer_fund_form);
        amountLimitTipBox = hasViews.internalFindViewById(R.id.amount_limit_tip_box);
        estimateArriveTip = (APTextView) hasViews.internalFindViewById(R.id.estimate_arrive_tip);
        transferChannelView = (APMultiTextTableView) hasViews.internalFindViewById(R.id.transfer_channel);
        actionBar = (APTitleBar) hasViews.internalFindViewById(R.id.action_bar);
        transferFeeInput = (APInputBox) hasViews.internalFindViewById(R.id.transfer_fee);
        increaseCreditView = (APTextView) hasViews.internalFindViewById(R.id.tv_increase_credit);
        initAfterViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
