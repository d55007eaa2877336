/*
 * ConfigItemView whose constructor looks up the config_item child of the inflated layout as its
 * radioTable. As a result, setItemBackground paints that table and does nothing when the lookup
 * found none.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.Context;

import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.gesturebiz.R;

public final class ConfigItemBackgroundView extends ConfigItemView
{
  public ConfigItemBackgroundView(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    this.radioTable = ((APRadioTableView)findChildView(R.id.config_item));
  }

  public final void setItemBackground(int paramInt)
  {
    if (this.radioTable == null)
      return;
    this.radioTable.setBackgroundResource(paramInt);
  }
}
