/*
 * Binds the remove-sub-card screen and starts the removal request as soon as its views exist.
 * onCreate makes this instance's notifier current around the superclass onCreate, then sets the
 * layout. The setContentView overloads fire the notifier, which calls onViewChanged. onViewChanged
 * obtains the RPC proxy, binds the views, reads relatedUserId from the intent, wires the
 * listeners, and builds and starts removeRunner. showResult is redirected onto the UI thread so it
 * may be called from any thread.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mwealthprod.biz.service.gw.api.familyaccounts.FamilyAcSupportService;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.RemoveYebSubcardAgreementResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FamilyFundRemoveSubcardActivity_
  extends FamilyFundRemoveSubcardActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FamilyFundRemoveSubcardActivity_()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * Posts the superclass body to the UI thread with no delay; the call returns before the views
   * update.
   */
  @Override
  public final void showResult(final RemoveYebSubcardAgreementResult paramRemoveYebSubcardAgreementResult)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        FamilyFundRemoveSubcardActivity_.super.showResult(paramRemoveYebSubcardAgreementResult);
      }
    }
    , 0L);
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // Makes this instance's notifier current so the registration below attaches to it; the old
    // notifier is restored after superclass onCreate.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Setting the layout fires onViewChanged, which also starts the removal request, so the
    // request begins during onCreate.
    setContentView(R.layout.family_fund_remove_subcard);
  }

  @Override
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying after each layout change reruns onViewChanged, which builds and starts a new
    // removeRunner each time.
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
    // The support service is an RPC proxy, obtained before the runner that uses it is created
    // below.
    this.supportService = ((FamilyAcSupportService)MicroServiceUtil.getRpcProxy(FamilyAcSupportService.class));
    this.titleBar = ((APTitleBar)paramHasViews.internalFindViewById(R.id.titleBar));
    this.descView = ((APTextView)paramHasViews.internalFindViewById(R.id.desc));
    this.titleView = ((TextView)paramHasViews.internalFindViewById(R.id.title));
    this.confirmButton = ((Button)paramHasViews.internalFindViewById(R.id.confirm));
    this.contentLayout = paramHasViews.internalFindViewById(R.id.contentLayout);
    this.iconView = ((ImageView)paramHasViews.internalFindViewById(R.id.icon));
    // Only the confirm button is null-checked. descView and titleBar are used directly, so the
    // layout must contain both.
    if (this.confirmButton != null)
      this.confirmButton.setOnClickListener(new RemoveSubcardClickListener(this));
    this.descView.setSupportEmoji(true);
    try
    {
      // If reading the extra throws, the exception is logged under the fund tag and relatedUserId
      // stays null. That null then reaches the cache key and the display-name lookup.
      this.relatedUserId = getIntent().getStringExtra("relatedUserId");
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().warn("fund", localException);
    }
    this.titleBar.setGenericButtonListener(new FamilyFundRemoveSubcardClickListener(this));
    // Starting the runner here sends the first removal request; onConfirmClick later restarts this
    // same runner.
    this.removeRunner = new RpcRunner(new RemoveYebSubcardRunnable(this), new RemoveYebSubcardSubscriber(this, this));
    this.removeRunner.start();
  }

  @Override
  public <T extends android.view.View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
