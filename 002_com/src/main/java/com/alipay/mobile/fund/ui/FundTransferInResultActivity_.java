/*
 * View-binding subclass that is the class actually laid out. It wires the result layout's views
 * into the inherited fields, sets up the title bar and ad banner, and then fills the screen. It
 * either asks the adapter to query the trade number or reads intent extras. onCreate installs its
 * own view-change notifier around the parent's onCreate, so the parent's tradeNo and adapter are
 * set before setContentView triggers onViewChanged. The three display methods are re-posted to the
 * UI thread, so callers on any thread can use them.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferInResultActivity_ extends FundTransferInResultActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FundTransferInResultActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Runs the parent's version on the UI thread through UiThreadExecutor, with an empty task id
     * and no delay.
     */
    @Override
    public final void showSuccessState() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                FundTransferInResultActivity_.super.showSuccessState();
            }
        }, 0L);
    }

    /**
     * Same UI-thread hop as showSuccessState; the arguments are captured as final locals so the
     * Runnable can pass them on.
     */
    @Override
    public final void showTransferState(final Map paramMap, final String paramString, final FundAutoTransferInApplyResult paramFundAutoTransferInApplyResult, final PasswordTokenCreator paramPasswordTokenCreator) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                FundTransferInResultActivity_.super.showTransferState(paramMap, paramString, paramFundAutoTransferInApplyResult, paramPasswordTokenCreator);
            }
        }, 0L);
    }

    /**
     * Widens closeFlow to public and posts the adapter notification and finish to the UI thread.
     */
    @Override
    public final void closeFlow() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                FundTransferInResultActivity_.super.closeFlow();
            }
        }, 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so the listener registration below attaches to
        // it; the previous notifier is put back once the parent's onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, which has already stored the tradeNo and
        // adapter that onViewChanged reads.
        setContentView(R.layout.fund_transfer_in_result);
    }

    /**
     * Called on every setContentView. All views are bound first because the setup below and the
     * later display methods use them.
     */
    public final void onViewChanged(HasViews hasViews) {
        this.schemeService = ((SchemeService) MicroServiceUtil.getMicroService(SchemeService.class));
        this.profitArriveTipText = ((APTextView) hasViews.internalFindViewById(R.id.profit_arrive_tip_text));
        this.scrollBox = hasViews.internalFindViewById(R.id.scroll_box);
        this.adBannerView = ((APAdvertisementView) hasViews.internalFindViewById(R.id.adbannerview));
        this.profitStartTipText = ((APTextView) hasViews.internalFindViewById(R.id.profit_start_tip_text));
        this.profitStartTipTimeText = ((APTextView) hasViews.internalFindViewById(R.id.profit_start_tip_time_text));
        this.profitArriveTipTimeText = ((APTextView) hasViews.internalFindViewById(R.id.profit_arrive_tip_time_text));
        this.titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.action_bar));
        this.amountTipTimeText = ((APTextView) hasViews.internalFindViewById(R.id.amount_tip_time_text));
        this.amountTipText = ((APTextView) hasViews.internalFindViewById(R.id.amount_tip_text));
        this.flowBox = hasViews.internalFindViewById(R.id.flow_box);
        this.successBox = hasViews.internalFindViewById(R.id.success_box);
        this.amountTipImg = ((ImageView) hasViews.internalFindViewById(R.id.amount_tip_img));

        this.adBannerView.updateSpaceCode("YEBINAD_RESULT", null, true);
        this.adBannerView.setScrollDisable(true);
        this.titleBar.setTitleText(getString(R.string.fund_transfer_in_open_title4));
        // The content stays hidden until either the query path or the extras path decides which
        // panel to show.
        this.scrollBox.setVisibility(View.GONE);
        this.titleBar.setGenericButtonVisiable(true);
        this.titleBar.setGenericButtonText(getString(R.string.complete));
        // The complete button is handled by a TransferInCompleteListener that is given this
        // activity.
        this.titleBar.setGenericButtonListener(new TransferInCompleteListener(this));

        // A non-empty trade number sends the lookup to the adapter, with this activity as the
        // receiver, and the extras path is skipped entirely.
        if (!StringUtils.isEmpty(this.tradeNo)) {
            this.adapter.queryTransferResult(this.tradeNo, this);
        } else if (getIntent() != null) {
            // without a trade number the transfer states come from the intent extras
            try {
                Bundle extras = getIntent().getExtras();
                this.scrollBox.setVisibility(View.VISIBLE);
                // Any non-empty extras bundle selects the timeline, even if none of the stat keys
                // is present. Example: extras holding only confirmDateStat and
                // confirmDateTimePoint show the timeline with just the middle row filled.
                if (extras != null && !extras.isEmpty()) {
                    this.flowBox.setVisibility(View.VISIBLE);
                    this.successBox.setVisibility(View.GONE);

                    String transferInStat = extras.getString("transferInStat");
                    // Each row is filled only when its stat text is non-empty; the matching time
                    // text may still be null.
                    if (!TextUtils.isEmpty(transferInStat)) {
                        this.amountTipText.setText(transferInStat);
                        this.amountTipTimeText.setText(extras.getString("transferInTimePoint"));
                    }

                    String confirmDateStat = extras.getString("confirmDateStat");
                    if (!TextUtils.isEmpty(confirmDateStat)) {
                        this.profitStartTipText.setText(confirmDateStat);
                        this.profitStartTipTimeText.setText(extras.getString("confirmDateTimePoint"));
                    }

                    String profitStat = extras.getString("profitStat");
                    if (!TextUtils.isEmpty(profitStat)) {
                        this.profitArriveTipText.setText(profitStat);
                        this.profitArriveTipTimeText.setText(extras.getString("profitTimePoint"));
                    }
                } else {
                    this.flowBox.setVisibility(View.GONE);
                    this.successBox.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // An exception is logged, and the panels keep whatever visibility was reached
                // before it.
                LoggerFactory.getTraceLogger().warn("fund-transferin", e);
            }
        }
    }

    /**
     * Each setContentView variant notifies listeners right after the content is set, which is what
     * triggers onViewChanged.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Casts to whatever type the caller assigns to, so a layout id whose view has another type
     * fails with ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
