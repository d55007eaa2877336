/*
 * Binds the family-account fund main screen to its layout. Before running the superclass logic, it
 * moves several screen-update calls onto the UI thread and the ad query onto a background thread.
 * onCreate makes this instance's view-change notifier current around the superclass onCreate and
 * then sets the layout. Each setContentView overload fires that notifier, which calls
 * onViewChanged. onViewChanged looks up the advertisement micro service, assigns the view fields
 * and attaches click listeners, then calls setupViews. Every override delegates to the superclass
 * body; the notifier is the only state this class adds.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.commonui.widget.APAutoResizeTextView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.activityadapter.FundMainDataModel;
import com.alipay.mobilewealth.core.model.models.mfund.FundProfitChartInfo;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FamilyAccountFundMainActivity_
  extends FamilyAccountFundMainActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier. onCreate makes it current so the listener registration lands on it, and
   * the setContentView overloads fire it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FamilyAccountFundMainActivity_()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * Posts the superclass initContentView to the UI thread with no delay, so callers on any thread
   * may pass the model. The call returns before the view is actually built.
   */
  @Override
  public final void initContentView(final FundMainDataModel paramFundMainDataModel, final boolean paramBoolean, final boolean paramBoolean1)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        FamilyAccountFundMainActivity_.super.initContentView(paramFundMainDataModel, paramBoolean, paramBoolean1);
      }
    }
    , 0L);
  }

  /**
   * Runs the superclass update on the UI thread after a 30 ms delay rather than at once.
   * updateProfitChart and updateTopView below use the same 30 ms delay, while initContentView and
   * onRefreshFinished use 0.
   */
  @Override
  public final void updateOperateButtons(final String paramString1, final String paramString2)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        FamilyAccountFundMainActivity_.super.updateOperateButtons(paramString1, paramString2);
      }
    }
    , 30L);
  }

  /**
   * Same 30 ms UI-thread post as updateOperateButtons; the list reference is captured as passed
   * and read when the task runs.
   */
  @Override
  public final void updateProfitChart(final List<FundProfitChartInfo> paramList)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        FamilyAccountFundMainActivity_.super.updateProfitChart(paramList);
      }
    }
    , 30L);
  }

  @Override
  public final void updateTopView()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        FamilyAccountFundMainActivity_.super.updateTopView();
      }
    }
    , 30L);
  }

  /**
   * Posted with no delay, unlike the 30 ms updates above, so it can run before an update queued
   * just earlier.
   */
  @Override
  public final void onRefreshFinished()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        FamilyAccountFundMainActivity_.super.onRefreshFinished();
      }
    }
    , 0L);
  }

  /**
   * Runs the superclass ad query through BackgroundExecutor with empty id and serial strings,
   * keeping the lookup off the UI thread.
   */
  @Override
  public final void queryAdInfo()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", "")
    {
      @Override
      public void execute()
      {
        FamilyAccountFundMainActivity_.super.queryAdInfo();
      }
    });
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // Makes this instance's notifier current and keeps the previous one, so the registration on
    // the next line attaches this activity to it.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    // Restores the previous notifier once superclass onCreate has returned, leaving the shared
    // current notifier as it was.
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Setting the layout after registration fires notifyViewChanged, which runs onViewChanged.
    // Setting it before registration would leave the fields unbound.
    setContentView(R.layout.familyaccount_fund_main);
  }

  @Override
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Each overload notifies only after the superclass has installed the content, so onViewChanged
    // can find the new views. A second setContentView call binds the fields again and reruns
    // setupViews.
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
    // The service comes from the micro-service registry rather than the layout and is fetched
    // again on every view change.
    this.advertisementService = ((AdvertisementService)MicroServiceUtil.getMicroService(AdvertisementService.class));
    // Several fields differ from their resource ids. For example, feeRow is the freeze-amount
    // layout and emptyView is the total-amount layout; the listeners below follow the field.
    this.feeRow = paramHasViews.internalFindViewById(R.id.freezeAmountLayout);
    this.titleBar = ((APTitleBar)paramHasViews.internalFindViewById(R.id.titleBar));
    this.summaryLayout = ((APLinearLayout)paramHasViews.internalFindViewById(R.id.fundHelpContainer));
    this.emptyView = paramHasViews.internalFindViewById(R.id.totalAmountLayout);
    this.feeLabel = ((TextView)paramHasViews.internalFindViewById(R.id.totalAmountTitle));
    this.frozenAmountText = ((TextView)paramHasViews.internalFindViewById(R.id.freezeAmountText));
    this.profitPartText = ((APAutoResizeTextView)paramHasViews.internalFindViewById(R.id.noLastIncomeText));
    this.availableAmountText = ((TextView)paramHasViews.internalFindViewById(R.id.totalAmountText));
    this.tenThousandIncomeText = ((TextView)paramHasViews.internalFindViewById(R.id.tenThousandIncomeText));
    this.pullRefreshView = ((APPullRefreshView)paramHasViews.internalFindViewById(R.id.pullRefreshView));
    this.placeholderView = paramHasViews.internalFindViewById(R.id.assetInfoLayout);
    this.totalProfitText = ((TextView)paramHasViews.internalFindViewById(R.id.totalIncomeText));
    this.profitSuffixText = ((APAutoResizeTextView)paramHasViews.internalFindViewById(R.id.notifyText));
    this.previousProfitText = ((APAutoResizeTextView)paramHasViews.internalFindViewById(R.id.lastIncomeText));
    // Views used only for clicks go into locals. Each listener is attached only when its view
    // exists, so a layout lacking one of these ids just skips that listener.
    View localView1 = paramHasViews.internalFindViewById(R.id.lastIncomeTextLayout);
    if (localView1 != null)
      localView1.setOnClickListener(new AssetClickListener(this));
    View localView2 = paramHasViews.internalFindViewById(R.id.tenThousandIncomeLayout);
    if (localView2 != null)
      localView2.setOnClickListener(new FundMainRefreshClickListener(this));
    if (this.summaryLayout != null)
      this.summaryLayout.setOnClickListener(new FundMainStaticClickListener(this));
    if (this.feeRow != null)
      this.feeRow.setOnClickListener(new FreezeClickListener(this));
    if (this.emptyView != null)
      this.emptyView.setOnClickListener(new AssetsClickListener(this));
    View localView3 = paramHasViews.internalFindViewById(R.id.totalIncomeLayout);
    if (localView3 != null)
      localView3.setOnClickListener(new TotalClickListener(this));
    // Runs after every field is assigned and every listener attached above.
    setupViews();
  }

  /**
   * Plain findViewById with an unchecked cast; a mismatched view type surfaces as a
   * ClassCastException at the assignment that casts it.
   */
  @Override
  public <T extends android.view.View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
