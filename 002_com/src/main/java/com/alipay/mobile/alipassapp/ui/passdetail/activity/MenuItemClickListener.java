/*
 * Turns a pop-menu click position into the chosen item's resource id and passes that id to
 * TelviLixActivity.access$8600.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;

final class MenuItemClickListener
  implements APPopMenu.OnItemClickListener
{
  final ArrayList items;
  final TelviLixActivity activity;

  MenuItemClickListener(TelviLixActivity paramTelviLixActivity, ArrayList paramArrayList)
  {
    this.activity = paramTelviLixActivity;
    this.items = paramArrayList;
  }

  public final void onItemClick(int paramInt)
  {
    // paramInt must be a valid index into items; a position out of range throws.
    TelviLixActivity.access$8600(this.activity, ((PopMenuItem)this.items.get(paramInt)).getResId());
  }
}
