package com.alipay.mobile.security.gesture.ui;

import android.content.Context;

import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.gesturebiz.R;

/**
 * A switch row: the main switch (row 1) or one configured entry. Its radio table is the
 * config_item child of the inflated layout.
 */
public final class ConfigNormalItemView extends ConfigItemView
{
  public ConfigNormalItemView(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    this.radioTable = ((APRadioTableView)findChildView(R.id.config_item));
  }
}
