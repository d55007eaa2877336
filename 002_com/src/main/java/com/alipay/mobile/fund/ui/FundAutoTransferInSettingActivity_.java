/*
 * Wraps the auto transfer-in settings screen so that its views are looked up once the layout is
 * set, and so that three UI updates are posted through UiThreadExecutor. onCreate installs this
 * instance's notifier and registers the activity with it, runs the parent onCreate, restores the
 * previous notifier, then sets the layout. Setting the content fires onViewChanged, which binds
 * the parent's view fields, attaches the confirm click listener and calls initViews.
 * showApplyResult, enableConfirm and enableDayInput post tasks instead of running at once, and the
 * static callSuper helpers let same-package code reach the parent versions without going through
 * these overrides.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 设置自动快速买入
 */
public final class FundAutoTransferInSettingActivity_ extends FundAutoTransferInSettingActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FundAutoTransferInSettingActivity_() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * 供 UI 线程任务调用父类实现
   */
  static void callSuperEnableConfirm(FundAutoTransferInSettingActivity_ activity) {
    // Calling activity.enableConfirm() here would hit the override and post another task, so the
    // private super bridge is used instead; the two helpers below work the same way.
    activity.superEnableConfirm();
  }

  static void callSuperShowApplyResult(FundAutoTransferInSettingActivity_ activity, FundAutoTransferInApplyResult result) {
    activity.superShowApplyResult(result);
  }

  static void callSuperEnableDayInput(FundAutoTransferInSettingActivity_ activity) {
    activity.superEnableDayInput();
  }

  @Override
  public final void showApplyResult(FundAutoTransferInApplyResult result) {
    // Posted with no delay; the parent's showApplyResult runs later on the UI thread, not before
    // this method returns.
    UiThreadExecutor.runTask("", new AutoTransferInApplyResultTask(this, result), 0L);
  }

  @Override
  public final void enableConfirm() {
    // Delayed by 1000 ms, so the confirm button is enabled about one second after the call.
    UiThreadExecutor.runTask("", new AutoTransferInRefreshTask(this), 1000L);
  }

  @Override
  public final void enableDayInput() {
    // Delayed by 2000 ms, one second after an enableConfirm posted at the same moment.
    UiThreadExecutor.runTask("", new AutoTransferInDataTask(this), 2000L);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier that was current, so it can be put back once the parent
    // onCreate is done; the register call then binds this activity to onViewChangedNotifier_.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The view fields stay null until this call, because it triggers notifyViewChanged and with it
    // onViewChanged.
    setContentView(R.layout.fund_auto_transfer_in_setting);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    // Each lookup yields null if the layout lacks that id; only confirmButton is null-checked
    // before use.
    memoInput = ((APInputBox) hasViews.internalFindViewById(R.id.editTransferInMemo));
    warningText = ((TextView) hasViews.internalFindViewById(R.id.canTransferInServiceTip));
    mainLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.autoTransferToCard));
    amountInput = ((APInputBox) hasViews.internalFindViewById(R.id.editTransferAmount));
    fragmentLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.fragmentContainer));
    confirmButton = ((Button) hasViews.internalFindViewById(R.id.btnConfirm));
    titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
    quotaText = ((TextView) hasViews.internalFindViewById(R.id.transferInCardLimitTip));
    dayInput = ((APInputBox) hasViews.internalFindViewById(R.id.editTransferDate));
    cardTable = ((APMultiTextTableView) hasViews.internalFindViewById(R.id.fundTransferInCardChoose));
    protocolText = ((TextView) hasViews.internalFindViewById(R.id.checkBoxTextview));
    contentView = hasViews.internalFindViewById(R.id.mainContainer);
    if (confirmButton != null) {
      confirmButton.setOnClickListener(new AutoTransferInSaveClickListener(this));
    }
    // Runs last so that initViews sees every field bound above.
    initViews();
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so setting the content again rebinds all fields,
    // adds a new confirm listener and runs initViews again.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  private void superEnableConfirm() {
    super.enableConfirm();
  }

  private void superShowApplyResult(FundAutoTransferInApplyResult result) {
    super.showApplyResult(result);
  }

  private void superEnableDayInput() {
    super.enableDayInput();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a view of the wrong type fails with ClassCastException at the
    // caller's assignment, not here.
    return (T) findViewById(id);
  }
}
