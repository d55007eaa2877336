/*
 * Binds the setting screen's views and runs showQueryResult and showToggleState on the UI thread.
 * onCreate puts viewNotifier in place during super.onCreate so this instance registers as its
 * listener, then restores the earlier notifier. The following setContentView fires onViewChanged,
 * which looks up every widget by id and then calls initViews. The two overridden display methods
 * wrap their arguments in runnables posted through UiThreadExecutor. The super-prefixed methods
 * expose the parent bodies, which those overrides replace.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundAutoTransferInSetQueryResultPB;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferBalanceSettingActivity_ extends FundAutoTransferBalanceSettingActivity
        implements HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void showQueryResult(final FundAutoTransferInSetQueryResultPB result) {
        // Posted with an empty id and zero delay, so the call returns at once and the work runs
        // later on the UI thread.
        UiThreadExecutor.runTask("",
                new AutoTransferSetQueryResultRunnable(this, result), 0);
    }

    @Override
    public final void showToggleState(final boolean isChecked, final String leftAmount, final boolean checkSuper) {
        UiThreadExecutor.runTask("",
                new BalanceSettingDeferredRun(this, isChecked, leftAmount, checkSuper), 0);
    }

    final void superShowQueryResult(FundAutoTransferInSetQueryResultPB result) {
        super.showQueryResult(result);
    }

    final void superShowToggleState(boolean isChecked, String leftAmount, boolean checkSuper) {
        super.showToggleState(isChecked, leftAmount, checkSuper);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // While viewNotifier is current, the registration on the next line attaches this activity
        // to viewNotifier rather than to another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so the parent's RPC managers exist before onViewChanged
        // triggers initViews.
        setContentView(R.layout.fund_auto_transfer_balance_setting);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        warnText = ((TextView) hasViews.internalFindViewById(R.id.fund_autoswitch_warn));
        // The confirm button is looked up by the id confirmBtn, which differs from the field name.
        confirmButton = ((Button) hasViews.internalFindViewById(R.id.confirmBtn));
        leftAmountInput = ((APInputBox) hasViews.internalFindViewById(R.id.fund_transfer_leftamount));
        autoLinkText = ((TextView) hasViews.internalFindViewById(R.id.fund_transfer_auto_link));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.action_bar));
        this.autoSwitch = ((APRadioTableView) hasViews.internalFindViewById(R.id.fund_transfer_autoswitch));
        this.superTipText = (TextView)hasViews.internalFindViewById(R.id.fund_super_transfer_tip);
        // Runs only after all seven widget fields are assigned, since initViews and the methods it
        // starts use them.
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so any content change rebinds the fields and runs
        // initViews again.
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
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
