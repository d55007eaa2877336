/*
 * Subclass of FundAutoTransferInSettingActivity that binds the views and routes the UI-thread
 * methods. onCreate registers this instance for view-change notices and then sets the layout. Each
 * setContentView call fires onViewChanged, which looks up every view by id, attaches the confirm
 * click listener and calls initViews. showApplyResult, enableConfirmButton and enableDateInput are
 * posted through UiThreadExecutor with 0, 1000 and 2000 ms delays. The static run* helpers and
 * super* methods give a path back to the base bodies.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferInSettingActivity_ extends FundAutoTransferInSettingActivity implements HasViews, OnViewChangedListener {

	/**
	 * Per-instance notifier. onCreate makes it current only while super.onCreate runs.
	 */
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public FundAutoTransferInSettingActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Static entry points that reach the base implementations through the private super* methods,
     * which code outside this instance cannot call with super.
     */
    static void runEnableDateInput(FundAutoTransferInSettingActivity_ activity) {
        activity.superEnableDateInput();
    }

    static void runShowApplyResult(FundAutoTransferInSettingActivity_ activity, FundAutoTransferInApplyResult result) {
        activity.superShowApplyResult(result);
    }

    static void runEnableConfirmButton(FundAutoTransferInSettingActivity_ activity) {
        activity.superEnableConfirmButton();
    }

    @Override
    public final void showApplyResult(final FundAutoTransferInApplyResult result) {
        // Posts the base body to the UI thread with no delay.
        UiThreadExecutor.runTask("", new UpdateResultRunnable(this, result), 0L);
    }

    @Override
    public final void enableConfirmButton() {
        UiThreadExecutor.runTask("", new CloseRunnable(this), 1000L);
    }

    @Override
    public final void enableDateInput() {
        UiThreadExecutor.runTask("", new RefreshRunnable(this), 2000L);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registering on this instance's notifier before super.onCreate lets onViewChanged fire
        // for this activity. The previous notifier is put back right afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the listener is registered triggers onViewChanged, which binds
        // the fields and runs initViews. Before this call every @ViewById field is null.
        setContentView(R.layout.fund_auto_transfer_in_setting);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so any later setContentView call rebinds the fields and runs
        // initViews again, which sends a new rule query.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Some ids differ from the field names: autoTransferToCardLayout is bound to
        // autoTransferToCard, and confirmButton to btnConfirm.
        fragmentContainer = (FrameLayout) hasViews.internalFindViewById(R.id.fragmentContainer);
        autoTransferToCardLayout = (LinearLayout) hasViews.internalFindViewById(R.id.autoTransferToCard);
        mainContainer = hasViews.internalFindViewById(R.id.mainContainer);
        cardLimitTip = (TextView) hasViews.internalFindViewById(R.id.transferInCardLimitTip);
        serviceTip = (TextView) hasViews.internalFindViewById(R.id.canTransferInServiceTip);
        checkBoxText = (TextView) hasViews.internalFindViewById(R.id.checkBoxTextview);
        dateInput = (APInputBox) hasViews.internalFindViewById(R.id.editTransferDate);
        memoInput = (APInputBox) hasViews.internalFindViewById(R.id.editTransferInMemo);
        amountInput = (APInputBox) hasViews.internalFindViewById(R.id.editTransferAmount);
        cardChooseView = (APMultiTextTableView) hasViews.internalFindViewById(R.id.fundTransferInCardChoose);
        confirmButton = (Button) hasViews.internalFindViewById(R.id.btnConfirm);
        titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.titleBar);
        // The click listener is attached only when the layout has a confirm button.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new SaveRuleClickListener(this));
        }
        // initViews runs last so that every field is bound before it is used.
        initViews();
    }

    private void superEnableDateInput() {
        super.enableDateInput();
    }

    void superShowApplyResult(FundAutoTransferInApplyResult result) {
        super.showApplyResult(result);
    }

    private void superEnableConfirmButton() {
        super.enableConfirmButton();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type fails with a ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }
}
