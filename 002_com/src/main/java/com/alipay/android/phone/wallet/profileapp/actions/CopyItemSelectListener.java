/*
 * Copies the long-pressed text view's current text to the system clipboard when the copy entry is
 * chosen, then shows a short success toast; both the view and the page are reached through the
 * parent long-click listener.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.content.ClipboardManager;

import com.alipay.mobile.personalbase.util.SocialSimpleToast;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.android.phone.wallet.profileapp.ResString;

final class CopyItemSelectListener
  implements SingleChoiceContextMenu.ItemChoiceSelectListener
{
  final CopyLongClickListener parent;

  CopyItemSelectListener(CopyLongClickListener longClickListener)
  {
    this.parent = longClickListener;
  }

  /**
   * The id is not checked because the menu built by the parent holds only the copy entry.
   */
  public final void onItemClick(int itemId)
  {
    ((ClipboardManager)this.parent.activity.activity.getSystemService("clipboard")).setText(this.parent.textView.getText());
    SocialSimpleToast.showToast(this.parent.activity.activity, this.parent.activity.activity.getString(ResString.copy_success), 0);
  }
}
