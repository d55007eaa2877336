/*
 * Lists the arrival options for a transfer to card as a vertical group of ArriveItemView rows, of
 * which at most one enabled row is checked. setArriveListInfo rebuilds the rows. checkAmountLimit
 * records the amount and fragment, unchecks rows whose limit the amount exceeds, and checks a
 * default row when none is checked. changeSelectView keeps the single choice, both for taps via
 * onClick and for checks a row reports itself.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.fund.ui.FundTransferOutToCardFragment;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.core.model.models.mfund.ArrivingTypeInfoV993PB;

import java.util.Iterator;
import java.util.List;

public class ArriveGroupListView extends LinearLayout
  implements View.OnClickListener
{
  /**
   * Set only by checkAmountLimit; until then changeSelectView skips the fragment's amount tip.
   */
  private FundTransferOutToCardFragment fragment;
  /**
   * Last amount given to checkAmountLimit; zero or below turns off the amount checks in
   * changeSelectView.
   */
  private double selectedAmount = 0.0D;

  public ArriveGroupListView(Context paramContext)
  {
    super(paramContext);
    // never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public ArriveGroupListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public ArriveGroupListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  /**
   * paramBoolean is true for a user tap and false when a row reports it became checked, so the
   * fragment's amount tip only appears on taps. A disabled row, a tip, or an exceeded limit with
   * text each end the call after a toast, leaving the other rows as they were.
   */
  void changeSelectView(View paramView, boolean paramBoolean)
  {
    int k = 1;
    if (paramView instanceof ArriveItemView)
    {
      ArriveItemView localArriveItemView = (ArriveItemView)paramView;
      if (!localArriveItemView.isChannelEnable())
      {
        MicroApplicationContext localMicroApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        Resources localResources = getResources();
        int i = R.string.channel_canot_select;
        Object[] arrayOfObject = new Object[k];
        arrayOfObject[0] = localArriveItemView.getArriveTypeInfo().channelName;
        localMicroApplicationContext.Toast(localResources.getString(i, arrayOfObject), k);
        return;
      }
      if ((paramBoolean) && (selectedAmount > 0.0D) && (fragment != null) && (!fragment.skipAmountTip) && (fragment.getAmountTip(selectedAmount) != null))
      {
        AlipayApplication.getInstance().getMicroApplicationContext().Toast(fragment.getAmountTip(selectedAmount), k);
        return;
      }
      if ((selectedAmount > 0.0D) && (localArriveItemView.checkAmountOverLimited(selectedAmount)) && (localArriveItemView.hasHighLimitExceedContent()))
      {
        AlipayApplication.getInstance().getMicroApplicationContext().Toast(localArriveItemView.getHighLimitExceedContent(), k);
        return;
      }
    }
    // Checks the given row and unchecks every other enabled row, leaving disabled rows alone.
    // Re-checking an already checked row fires no change event, so it does not call back in here.
    for (int j = 0; j < getChildCount(); j++)
    {
      View localView = getChildAt(j);
      if ((localView instanceof ArriveItemView) && (((ArriveItemView)localView).isChannelEnable()))
      {
        if (localView == paramView)
          ((ArriveItemView)localView).setArriveChecked(true);
        else
          ((ArriveItemView)localView).setArriveChecked(false);
      }
    }
  }

  /**
   * Returns false when any enabled row is over its limit and has exceed text, after the fragment
   * shows that text; a negative amount skips the scan and returns true. Example: 6000 against a
   * limit of 5000 unchecks that row, and the result is false only if the row has exceed text.
   */
  public boolean checkAmountLimit(double paramDouble, FundTransferOutToCardFragment paramFundTransferOutToCardFragment)
  {
    boolean bool = true;
    this.fragment = paramFundTransferOutToCardFragment;
    this.selectedAmount = paramDouble;
    if (!(paramDouble < 0.0D))
    {
      int i = 0;
      while (i < getChildCount())
      {
        View localView = getChildAt(i);
        if ((localView instanceof ArriveItemView) && (((ArriveItemView)localView).isChannelEnable()))
        {
          if (!((ArriveItemView)localView).checkAmountOverLimited(paramDouble))
          {
            // Only the first default row within its limit gets checked, since
            // getSelectedArriveItem finds that row on later passes.
            if ((getSelectedArriveItem() == null) && (((ArriveItemView)localView).isDefault()) && (!((ArriveItemView)localView).isChecked()))
              ((ArriveItemView)localView).setArriveChecked(true);
          }
          else if (((ArriveItemView)localView).hasHighLimitExceedContent())
          {
            paramFundTransferOutToCardFragment.showLimitExceedTip(((ArriveItemView)localView).getHighLimitExceedContent());
            bool = false;
          }
        }
        i++;
      }
    }
    return bool;
  }

  @Override
  protected LinearLayout.LayoutParams generateDefaultLayoutParams()
  {
    return new LinearLayout.LayoutParams(-1, -2);
  }

  public ArriveItemView getSelectedArriveItem()
  {
    for (int i = 0; i < getChildCount(); i++)
    {
      View localView = getChildAt(i);
      if ((localView instanceof ArriveItemView) && (((ArriveItemView)localView).isChecked()))
        return (ArriveItemView)localView;
    }
    return null;
  }

  public void onClick(View paramView)
  {
    changeSelectView(paramView, true);
    // The row's label decides which tracking id is sent; a label matching neither string sends
    // nothing.
    String str = ((ArriveItemView)paramView).getRadioButton().getText().toString();
    if (getResources().getString(R.string.outtype_quick).equals(str))
      FundSpmTracker.trackClickDefault("a124.b1687.c3234.d4631");
    else if (getResources().getString(R.string.outtype_normal).equals(str))
      FundSpmTracker.trackClickDefault("a124.b1687.c3234.d4632");
  }

  /**
   * Each row gets its listener and check before addView, so the check event a row raises in
   * setArriveInfo finds no group parent and never reaches changeSelectView.
   */
  public void setArriveListInfo(List paramList)
  {
    removeAllViews();
    if ((paramList != null) && (!paramList.isEmpty()))
    {
      // a single channel is checked and shown without its check mark
      boolean single = paramList.size() == 1;
      Iterator localIterator = paramList.iterator();
      while (localIterator.hasNext())
      {
        ArriveItemView localArriveItemView = ArriveItemView_.build(getContext());
        localArriveItemView.setArriveInfo((ArrivingTypeInfoV993PB)localIterator.next());
        localArriveItemView.setOnClickListener(this);
        if (single)
        {
          localArriveItemView.setArriveChecked(true);
          localArriveItemView.hideCheckbox();
        }
        addView(localArriveItemView);
      }
    }
  }
}
