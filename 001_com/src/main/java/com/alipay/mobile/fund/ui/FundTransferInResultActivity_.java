/*
 * Binds the result page to its views and runs its UI methods on the main thread. onCreate installs
 * this activity's own view-change notifier around the parent's onCreate and then sets the layout.
 * setContentView fires that notifier, which calls onViewChanged. onViewChanged binds every view
 * field, fetches the scheme service and sets up the ad banner and title bar. It then either asks
 * the activity adapter to load the result for the trade number or fills the step flow straight
 * from intent extras. The three UI methods override the parent by posting a task to
 * UiThreadExecutor that calls the parent version.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferInResultActivity_ extends FundTransferInResultActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this activity; each setContentView variant fires it, so onViewChanged runs as soon
     * as the views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FundTransferInResultActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void showSuccessState() {
        // Posting with an empty id and zero delay moves the parent call onto the main thread, so
        // callers such as a result loader may invoke it from any thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInResultActivity_.super.showSuccessState();
            }
        }, 0L);
    }

    @Override
    public final void showTransferStates(final Map<String, FundTransferStateInfo> transferStates, final String bizId, final FundAutoTransferInApplyResult autoTransferApply, final PasswordTokenCreator token) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInResultActivity_.super.showTransferStates(transferStates, bizId, autoTransferApply, token);
            }
        }, 0L);
    }

    @Override
    public final void exitActivity() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundTransferInResultActivity_.super.exitActivity();
            }
        }, 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The listener is registered while this activity's notifier is current, so it lands on
        // that notifier; restoring the previous notifier afterwards keeps other activities'
        // registrations unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so tradeNo and activityAdapter already hold
        // their values when setContentView triggers onViewChanged.
        setContentView(R.layout.fund_transfer_in_result);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        schemeService = ((SchemeService) (MicroServiceUtil.getMicroService(com.alipay.mobile.framework.service.common.SchemeService.class)));
        profitArriveTipTimeText = (APTextView) hasViews.internalFindViewById(R.id.profit_arrive_tip_time_text);
        amountTipText = (APTextView) hasViews.internalFindViewById(R.id.amount_tip_text);
        profitStartTipText = (APTextView) hasViews.internalFindViewById(R.id.profit_start_tip_text);
        amountTipImage = (ImageView) hasViews.internalFindViewById(R.id.amount_tip_img);
        successBox = hasViews.internalFindViewById(R.id.success_box);
        adView = (APAdvertisementView) hasViews.internalFindViewById(R.id.adbannerview);
        amountTipTimeText = (APTextView) hasViews.internalFindViewById(R.id.amount_tip_time_text);
        scrollBox = hasViews.internalFindViewById(R.id.scroll_box);
        flowBox = hasViews.internalFindViewById(R.id.flow_box);
        titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.action_bar);
        profitStartTipTimeText = (APTextView) hasViews.internalFindViewById(R.id.profit_start_tip_time_text);
        profitArriveTipText = (APTextView) hasViews.internalFindViewById(R.id.profit_arrive_tip_text);

        // The banner is tied to its space code with scrolling turned off.
        super.adView.updateSpaceCode("YEBINAD_RESULT", null, true);
        super.adView.setScrollDisable(true);

        super.titleBar.setTitleText(getString(R.string.fund_transfer_in_open_title4));
        // The content stays hidden until a result is known; the extras branch below or the
        // parent's show methods make it visible again.
        super.scrollBox.setVisibility(View.GONE);

        super.titleBar.setGenericButtonVisiable(true);
        super.titleBar.setGenericButtonText(FundTransferInResultActivity_.this.getString(R.string.complete));
        // The title bar's extra button reads "complete" and closes the page through
        // FundTransferInResultCloseListener.
        super.titleBar.setGenericButtonListener(new FundTransferInResultCloseListener(this));

        // When a trade number is present, the adapter loads the result and is given this activity
        // to call back; extras are not read on this path.
        if (!StringUtils.isEmpty(super.tradeNo)) {
            String tradeNo = super.tradeNo;
            super.activityAdapter.loadTransferResult(tradeNo, this);
            return;
        } else if (getIntent() != null) {
            try {
                Bundle bundle = getIntent().getExtras();
                // Without a trade number the extras drive the page: a non-empty bundle shows the
                // step flow. Each row is filled only when its stat string is non-empty, and its
                // time comes from the matching key. For example, extras transferInStat="done" and
                // transferInTimePoint="10:00" fill only the first row.
                super.scrollBox.setVisibility(View.VISIBLE);
                if (bundle != null) {
                    if ((!bundle.isEmpty())) {
                        super.flowBox.setVisibility(View.VISIBLE);
                        super.successBox.setVisibility(View.GONE);
                        String s = bundle.getString("transferInStat");
                        if (!TextUtils.isEmpty(s)) {
                            super.amountTipText.setText(s);
                            super.amountTipTimeText.setText(bundle.getString("transferInTimePoint"));
                        }
                        s = bundle.getString("confirmDateStat");
                        if (!TextUtils.isEmpty(s)) {
                            super.profitStartTipText.setText(s);
                            super.profitStartTipTimeText.setText(bundle.getString("confirmDateTimePoint"));
                        }
                        s = bundle.getString("profitStat");
                        if (!TextUtils.isEmpty(s)) {
                            super.profitArriveTipText.setText(s);
                            super.profitArriveTipTimeText.setText(bundle.getString("profitTimePoint"));
                        }
                        return;
                    }
                }
                // A null or empty bundle shows the success panel instead of the flow.
                super.flowBox.setVisibility(View.GONE);
                super.successBox.setVisibility(View.VISIBLE);
                return;
            } catch (Exception exception) {
                LoggerFactory.getTraceLogger().warn("fund-transferin", exception);
                return;
            }
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Each setContentView variant fires the notifier, so view binding happens whichever
        // overload the activity uses.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) findViewById(id);
    }

    // Entry points for the posted tasks to reach the superclass implementations
    static void callSuperShowSuccessState(FundTransferInResultActivity_ activity) {
        activity.superShowSuccessState();
    }

    static void callSuperShowTransferStates(FundTransferInResultActivity_ activity, Map<String, FundTransferStateInfo> transferStates, String bizId, FundAutoTransferInApplyResult autoTransferApply, PasswordTokenCreator token) {
        activity.superShowTransferStates(transferStates, bizId, autoTransferApply, token);
    }

    static void callSuperExitActivity(FundTransferInResultActivity_ activity) {
        activity.superExitActivity();
    }

    /**
     * These helpers call the parent versions directly and bypass the posting overrides, so
     * invoking them runs the work at once without posting again.
     */
    private void superShowSuccessState() {
        super.showSuccessState();
    }

    private void superShowTransferStates(Map<String, FundTransferStateInfo> transferStates, String bizId, FundAutoTransferInApplyResult autoTransferApply, PasswordTokenCreator token) {
        super.showTransferStates(transferStates, bizId, autoTransferApply, token);
    }

    private void superExitActivity() {
        super.exitActivity();
    }
}
