/*
 * Binds the family fund transfer-out screen to its layout and posts both result callbacks to the
 * UI thread. onCreate makes this instance's notifier current around the superclass onCreate, which
 * also clears any saved state, then sets the layout. Every setContentView overload fires the
 * notifier, which calls onViewChanged. onViewChanged gets the transfer RPC proxy, binds the views,
 * attaches the confirm listener and then calls setupViews.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.api.family.FamilyYebTransferManager;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebApplyTransferOutResult;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebTransferOutResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FamilyFundTransferOutActivity_
  extends FamilyFundTransferOutActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FamilyFundTransferOutActivity_()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * Posts to the UI thread with no delay so it can be called from a worker thread; the view
   * updates happen afterwards.
   */
  @Override
  public final void onApplyResult(final FamilyYebApplyTransferOutResult paramFamilyYebApplyTransferOutResult)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        FamilyFundTransferOutActivity_.super.onApplyResult(paramFamilyYebApplyTransferOutResult);
      }
    }
    , 0L);
  }

  /**
   * Like onApplyResult, the fragment swap and title changes are deferred to the UI thread.
   */
  @Override
  public final void onTransferOutResult(final FamilyYebTransferOutResult paramFamilyYebTransferOutResult)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        FamilyFundTransferOutActivity_.super.onTransferOutResult(paramFamilyYebTransferOutResult);
      }
    }
    , 0L);
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // Makes this instance's notifier current so the registration below attaches to it; the
    // previous one is restored after superclass onCreate.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Setting the layout here fires onViewChanged and therefore setupViews, which sends the apply
    // request during onCreate.
    setContentView(R.layout.family_fund_transfer_out);
  }

  @Override
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Each layout change reruns onViewChanged, so setupViews runs again and sends another apply
    // request.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    // The proxy is assigned before setupViews starts the apply request.
    this.transferManager = ((FamilyYebTransferManager)MicroServiceUtil.getRpcProxy(FamilyYebTransferManager.class));
    this.tipText = ((TextView)paramHasViews.internalFindViewById(R.id.tip));
    // inputLayout is the view with id fundTransferInInputLayout; onTransferOutResult hides it.
    this.inputLayout = paramHasViews.internalFindViewById(R.id.fundTransferInInputLayout);
    this.confirmButton = ((Button)paramHasViews.internalFindViewById(R.id.confirm));
    this.amountInput = ((APInputBox)paramHasViews.internalFindViewById(R.id.transferOutAmount));
    this.fragmentContainer = paramHasViews.internalFindViewById(R.id.fragmentContainer);
    this.titleBar = ((APTitleBar)paramHasViews.internalFindViewById(R.id.titleBar));
    this.totalAmountInput = ((APInputBox)paramHasViews.internalFindViewById(R.id.totalAmount));
    // Confirm gets its listener here; the title bar button listener is set later, in
    // onTransferOutResult.
    if (this.confirmButton != null)
      this.confirmButton.setOnClickListener(new TransferOutConfirmListener(this));
    // Called last, after every field above is assigned.
    setupViews();
  }

  @Override
  public <T extends android.view.View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
