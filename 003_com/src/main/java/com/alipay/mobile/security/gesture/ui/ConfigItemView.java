/*
 * Holds one settings row. The constructor inflates a layout into rootView, a subclass may then
 * locate radioTable with findChildView, and bindItem fills that table from a ConfigItemData. Each
 * method returns early while radioTable or its input is null, so a row without a table stays
 * inert.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.security.gesture.data.ConfigItemData;

public class ConfigItemView
{
  public ConfigItemData itemData;
  public int itemType = 0;
  /**
   * index and itemData are the values ItemSwitchListener reports to its ModeChangeListener when
   * this row's switch changes.
   */
  public int index = 0;
  public APRadioTableView radioTable;
  public View rootView;

  public ConfigItemView(Context paramContext, int paramInt)
  {
    this.rootView = View.inflate(paramContext, paramInt, null);
  }

  protected final View findChildView(int paramInt)
  {
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(paramInt);
  }

  public final void bindItem(ConfigItemData paramConfigItemData)
  {
    if ((this.radioTable == null) || (paramConfigItemData == null))
      return;
    new StringBuilder("itemData.getName()) ").append(paramConfigItemData.getName());
    new StringBuilder("itemData.getOn())  ").append(paramConfigItemData.getOn());
    this.itemData = paramConfigItemData;
    this.radioTable.setLeftText(paramConfigItemData.getName());
    APRadioTableView localAPRadioTableView = this.radioTable;
    // getOn is unboxed, so a null value throws here; the toggle shows on only for exactly 1, so
    // for example 0 or 2 both show off.
    boolean bool = 1 == paramConfigItemData.getOn().intValue();
    localAPRadioTableView.showToggleButton(bool);
  }

  public void setItemBackground(int paramInt)
  {
    if (this.radioTable == null)
      return;
    this.radioTable.setBackgroundResource(paramInt);
  }
}
