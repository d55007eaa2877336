/*
 * Shows a one-entry copy menu when a text view is long-pressed, lazily creating a context menu
 * stored on the page's activity and passing the choice to a CopyItemSelectListener that copies
 * this view's text.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.android.phone.wallet.profileapp.ResString;

import java.util.ArrayList;
import java.util.List;

final class CopyLongClickListener
  implements View.OnLongClickListener
{
  final TextView textView;
  final ProfilePageBinder activity;

  CopyLongClickListener(ProfilePageBinder profilePageBinder, TextView view)
  {
    this.activity = profilePageBinder;
    this.textView = view;
  }

  public final boolean onLongClick(View view)
  {
    try
    {
      // The menu is built once and then reused on later long presses; an error while constructing
      // it is only logged.
      if (this.activity.activity.contextMenu == null)
        this.activity.activity.contextMenu = new SingleChoiceContextMenu(this.activity.activity);
    }
    catch (Exception exception)
    {
      SocialLogger.error("pfap_", exception);
    }
    List items = new ArrayList();
    SingleChoiceContextMenu.MenuItem copyItem = new SingleChoiceContextMenu.MenuItem();
    copyItem.mItemId = 0;
    copyItem.mItemText = this.activity.activity.getString(ResString.context_menu_op_copy);
    items.add(copyItem);
    SingleChoiceContextMenu contextMenu = this.activity.activity.contextMenu;
    CopyItemSelectListener selectListener = new CopyItemSelectListener(this);
    contextMenu.showDialog(null, items, selectListener);
    // Returning false reports the long press as not consumed.
    return false;
  }
}
