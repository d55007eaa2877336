/*
 * Builds a FundAutoTransferItem that inflates its own layout and binds its view fields. The
 * constructor registers the view as a listener on its private notifier. onFinishInflate then
 * inflates fund_auto_transfer_list_item into this view once and fires the notifier. That calls
 * onViewChanged, which looks up each child by id and then runs init.
 */
package com.alipay.mobile.fund.component;

import android.view.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferItem_
  extends FundAutoTransferItem
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  
  public FundAutoTransferItem_(Context paramContext)
  {
    super(paramContext);
    registerNotifier();
  }
  
  public FundAutoTransferItem_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    registerNotifier();
  }
  
  public FundAutoTransferItem_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    registerNotifier();
  }
  
  private void registerNotifier()
  {
    // Makes this instance's notifier current, registers this view, then restores the previously
    // current notifier, so the registration goes only to this instance's own notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  /**
   * Calls onFinishInflate by hand because a view made in code gets no inflation callback from the
   * framework; without it every view field stays null.
   */
  public static FundAutoTransferItem build(Context paramContext)
  {
    FundAutoTransferItem_ localFundAutoTransferItem_ = new FundAutoTransferItem_(paramContext);
    localFundAutoTransferItem_.onFinishInflate();
    return localFundAutoTransferItem_;
  }
  
  public static FundAutoTransferItem build(Context paramContext, AttributeSet paramAttributeSet)
  {
    FundAutoTransferItem_ localFundAutoTransferItem_ = new FundAutoTransferItem_(paramContext, paramAttributeSet);
    localFundAutoTransferItem_.onFinishInflate();
    return localFundAutoTransferItem_;
  }
  
  public static FundAutoTransferItem build(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    FundAutoTransferItem_ localFundAutoTransferItem_ = new FundAutoTransferItem_(paramContext, paramAttributeSet, paramInt);
    localFundAutoTransferItem_.onFinishInflate();
    return localFundAutoTransferItem_;
  }
  
  @Override
  public final void onFinishInflate()
  {
    // The flag stops the layout from being inflated and bound twice when the framework also calls
    // onFinishInflate on a view declared in XML.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.fund_auto_transfer_list_item, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.tableLeftText = ((TextView)paramHasViews.internalFindViewById(R.id.tableLeftText));
    this.tableIconView = ((ImageView)paramHasViews.internalFindViewById(R.id.tableIconView));
    this.titleView = paramHasViews.internalFindViewById(R.id.titleView);
    this.delete = ((Button)paramHasViews.internalFindViewById(R.id.delete));
    this.bizItemList = ((LinearLayout)paramHasViews.internalFindViewById(R.id.bizItemList));
    this.operateBtnLayout = ((FrameLayout)paramHasViews.internalFindViewById(R.id.operateBtnLayout));
    this.edit = ((Button)paramHasViews.internalFindViewById(R.id.edit));
    this.tableRightText = ((TextView)paramHasViews.internalFindViewById(R.id.tableRightText));
    // Runs only after all eight fields are set, because init attaches listeners to delete, edit
    // and titleView.
    init();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: a view of another type surfaces as a ClassCastException at the caller's
    // cast.
    return (T) findViewById(id);
  }
}
