/*
 * Completes the list screen by binding its views and moving two callbacks onto the UI thread.
 * onCreate installs this instance's notifier and registers the activity, then runs the parent
 * onCreate, restores the previous notifier, and sets the layout. Every setContentView variant
 * fires the notifier, which calls onViewChanged. That method assigns titleBar and listView and
 * then calls setupViews. The fields must be set before setupViews, which uses both.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferInListActivity_
  extends FundAutoTransferInListActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void showRules(final FundAutoTransferInApplyResult result) {
    // The parent method changes views, so it is posted to the UI thread with no delay under an
    // empty task id, whichever thread the caller is on.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        FundAutoTransferInListActivity_.super.showRules(result);
      }
    }, 0L);
  }

  @Override
  public final void onRuleDeleted(final String ruleId) {
    // Handled the same way as showRules, because the parent method changes the adapter and starts
    // a reload.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        FundAutoTransferInListActivity_.super.onRuleDeleted(ruleId);
      }
    }, 0L);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // The registration on the next line goes into the notifier installed here rather than a shared
    // one. The previous notifier is put back once the parent onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the notifier swap, so the overridden setContentView notifies this instance's
    // registered listener and view binding happens here.
    setContentView(R.layout.fund_auto_transfer_out_list);
  }

  public final void onViewChanged(HasViews hasViews)
  {
    titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
    listView = ((ListView) hasViews.internalFindViewById(R.id.settingListView));
    setupViews();
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Each call reruns onViewChanged and therefore setupViews, so setupViews runs once per
    // setContentView call.
    viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    viewChangedNotifier_.notifyViewChanged(this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked; asking for the wrong view type fails with ClassCastException where
    // the result is used.
    return (T) findViewById(id);
  }
}
