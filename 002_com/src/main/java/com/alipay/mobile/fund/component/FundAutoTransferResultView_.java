/*
 * Builds a FundAutoTransferResultView that inflates fund_auto_transfer_result_view into itself and
 * binds the icon, title, tip and resultView fields. The constructors register this view on its own
 * notifier. onFinishInflate inflates once and fires that notifier, and onViewChanged looks up the
 * children by id. No show method may be called before that binding.
 */
package com.alipay.mobile.fund.component;

import android.view.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferResultView_
  extends FundAutoTransferResultView
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  
  public FundAutoTransferResultView_(Context paramContext)
  {
    super(paramContext);
    registerNotifier();
  }
  
  public FundAutoTransferResultView_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    registerNotifier();
  }
  
  public FundAutoTransferResultView_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    registerNotifier();
  }
  
  private void registerNotifier()
  {
    // Swaps in this instance's notifier, registers, then puts the previous one back, so the
    // listener lands on this instance's notifier only.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  /**
   * Calls onFinishInflate directly since a view created in code gets no inflation callback; the
   * returned view is ready for the show methods.
   */
  public static FundAutoTransferResultView build(Context paramContext)
  {
    FundAutoTransferResultView_ localFundAutoTransferResultView_ = new FundAutoTransferResultView_(paramContext);
    localFundAutoTransferResultView_.onFinishInflate();
    return localFundAutoTransferResultView_;
  }
  
  public static FundAutoTransferResultView build(Context paramContext, AttributeSet paramAttributeSet)
  {
    FundAutoTransferResultView_ localFundAutoTransferResultView_ = new FundAutoTransferResultView_(paramContext, paramAttributeSet);
    localFundAutoTransferResultView_.onFinishInflate();
    return localFundAutoTransferResultView_;
  }
  
  public static FundAutoTransferResultView build(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    FundAutoTransferResultView_ localFundAutoTransferResultView_ = new FundAutoTransferResultView_(paramContext, paramAttributeSet, paramInt);
    localFundAutoTransferResultView_.onFinishInflate();
    return localFundAutoTransferResultView_;
  }
  
  @Override
  public final void onFinishInflate()
  {
    // Guards against a second inflate when the framework also calls this for a view declared in
    // XML.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.fund_auto_transfer_result_view, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  /**
   * Only looks up views; unlike FundAutoTransferItem_, there is no listener setup to run
   * afterwards.
   */
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.resultView = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.resultView));
    this.title = ((TextView)paramHasViews.internalFindViewById(R.id.title));
    this.tip = ((TextView)paramHasViews.internalFindViewById(R.id.tip));
    this.icon = ((ImageView)paramHasViews.internalFindViewById(R.id.icon));
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
