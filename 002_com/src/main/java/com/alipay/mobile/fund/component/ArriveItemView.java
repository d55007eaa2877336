/*
 * Shows one arrival option as a radio button titled with the channel name, plus a description
 * rendered from HTML. The row also holds the option's data for limit and state checks. The radio
 * button is kept unclickable so taps fall to the row, whose click listener the group sets. When
 * the button becomes checked, the row tells its parent group, which unchecks the others. A row
 * with no data or a disabled channel never counts as checked.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APRadioButton;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobilewealth.core.model.models.mfund.ArrivingTypeInfoV993PB;

public class ArriveItemView extends APFrameLayout
  implements CompoundButton.OnCheckedChangeListener
{
  private ArrivingTypeInfoV993PB arriveInfo;

  APTextView descView;

  APRadioButton selectRadioButton;

  public ArriveItemView(Context paramContext)
  {
    super(paramContext);
  }

  public ArriveItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public ArriveItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    // never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * A negative high limit means no limit: with a limit of 5000, 6000 returns true and unchecks the
   * row, while a limit of -1 never does.
   */
  public boolean checkAmountOverLimited(double paramDouble)
  {
    double d = Double.parseDouble(this.arriveInfo.highLimit);
    boolean bool = (this.arriveInfo != null) && (paramDouble > d) && (d >= 0.0D);
    if (bool)
      setArriveChecked(false);
    return bool;
  }

  public ArrivingTypeInfoV993PB getArriveTypeInfo()
  {
    return this.arriveInfo;
  }

  public String getHighLimitExceedContent()
  {
    String str = null;
    if (this.arriveInfo != null)
      str = this.arriveInfo.highLimitExceedContent;
    return str;
  }

  public APRadioButton getRadioButton()
  {
    return this.selectRadioButton;
  }

  public boolean hasHighLimitExceedContent()
  {
    return (this.arriveInfo != null) && (StringUtils.isNotBlank(this.arriveInfo.highLimitExceedContent));
  }

  public void hideCheckbox()
  {
    // Dropping the drawables hides the check mark, and the description's left margin shrinks to a
    // third, for example 30 to 10.
    this.selectRadioButton.setCompoundDrawables(null, null, null, null);
    ((FrameLayout.LayoutParams)this.descView.getLayoutParams()).leftMargin /= 3;
    requestLayout();
  }

  void init()
  {
    setBackgroundResource(R.drawable.fund_item_bg_selector);
    // Not clickable or focusable, so touches reach the row itself and its click listener.
    this.selectRadioButton.setClickable(false);
    this.selectRadioButton.setFocusable(false);
  }

  public boolean isChannelEnable()
  {
    return (this.arriveInfo != null) && (this.arriveInfo.channelEnable);
  }

  public boolean isChecked()
  {
    return (isChannelEnable()) && (this.selectRadioButton.isChecked());
  }

  public boolean isDefault()
  {
    return (this.arriveInfo != null) && (this.arriveInfo.channelDefault);
  }

  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // Only a change to checked is forwarded, and only once the row sits inside an
    // ArriveGroupListView.
    if ((paramBoolean) && ((getParent() instanceof ArriveGroupListView)))
      ((ArriveGroupListView)getParent()).changeSelectView(this, false);
  }

  public void setArriveChecked(boolean paramBoolean)
  {
    APRadioButton localAPRadioButton = this.selectRadioButton;
    localAPRadioButton.setChecked((isChannelEnable()) && (paramBoolean));
  }

  public void setArriveInfo(ArrivingTypeInfoV993PB paramArrivingTypeInfoV993PB)
  {
    // Null data clears the text and the check and detaches the listener, but keeps any previous
    // arriveInfo.
    if (paramArrivingTypeInfoV993PB == null)
    {
      setTitle(null);
      setDesc(null);
      this.selectRadioButton.setOnCheckedChangeListener(null);
      this.selectRadioButton.setChecked(false);
    }
    else
    {
      // arriveInfo is stored and the listener attached before the default is checked, so a row
      // already inside a group reports that check.
      this.arriveInfo = paramArrivingTypeInfoV993PB;
      this.selectRadioButton.setOnCheckedChangeListener(this);
      setTitle(paramArrivingTypeInfoV993PB.channelName);
      setDesc(paramArrivingTypeInfoV993PB.arrivingTypeQuota);
      this.selectRadioButton.setChecked(paramArrivingTypeInfoV993PB.channelDefault);
      this.selectRadioButton.setEnabled(paramArrivingTypeInfoV993PB.channelEnable);
    }
  }

  public ArriveItemView setDesc(String paramString)
  {
    // The description is parsed as HTML; null clears it.
    this.descView.setText(paramString == null ? null : Html.fromHtml(paramString));
    return this;
  }

  public ArriveItemView setTitle(String paramString)
  {
    this.selectRadioButton.setText(paramString);
    return this;
  }
}
