/*
 * Wraps the rule list activity so that its title bar and list are bound once the layout is set,
 * and so that two list updates are posted through UiThreadExecutor. onCreate installs this
 * instance's notifier, runs the parent onCreate, restores the previous notifier and sets the
 * layout. Setting the content fires onViewChanged, which binds the views and calls setupViews, and
 * setupViews starts the first rule query. showApplyResult and removeRule post tasks, and the
 * static callSuper helpers reach the parent versions without going through these overrides.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 自动取出列表
 */
public final class FundAutoTransferOutListActivity_ extends FundAutoTransferOutListActivity
  implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FundAutoTransferOutListActivity_() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * 供 UI 线程任务调用父类实现
   */
  static void callSuperShowApplyResult(FundAutoTransferOutListActivity_ activity, FundAutoTransferOutApplyResult result) {
    activity.superShowApplyResult(result);
  }

  static void callSuperRemoveRule(FundAutoTransferOutListActivity_ activity, String ruleId) {
    activity.superRemoveRule(ruleId);
  }

  @Override
  public final void showApplyResult(FundAutoTransferOutApplyResult result) {
    // Posted with no delay, so the list is filled later on the UI thread, not inside this call.
    UiThreadExecutor.runTask("", new AutoTransferOutListResultTask(this, result), 0L);
  }

  @Override
  public final void removeRule(String ruleId) {
    // Removal is posted the same way, so the local removal and the reload it starts happen later
    // on the UI thread.
    UiThreadExecutor.runTask("", new AutoTransferOutListErrorTask(this, ruleId), 0L);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here leads to setupViews, so views exist before the first query is sent.
    setContentView(R.layout.fund_auto_transfer_out_list);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
    // setupViews uses titleBar and listView without null checks, so the layout must contain both
    // ids.
    listView = ((ListView) hasViews.internalFindViewById(R.id.settingListView));
    setupViews();
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each overload notifies, so setting the content again rebinds both views and runs setupViews
    // again, which adds more headers and footers and sends another query.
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

  private void superShowApplyResult(FundAutoTransferOutApplyResult result) {
    super.showApplyResult(result);
  }

  private void superRemoveRule(String ruleId) {
    super.removeRule(ruleId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
