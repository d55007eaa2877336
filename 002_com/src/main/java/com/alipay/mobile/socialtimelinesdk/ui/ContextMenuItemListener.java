/*
 * Context-menu listener for the publish fragment that reacts to one menu id by removing the
 * attached link card and updating the screen.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialtimelinesdk.utils.PCBurryAgent;

/**
 * handle context menu item click
 */
final class ContextMenuItemListener implements SingleChoiceContextMenu.ItemChoiceSelectListener {
  final TPPublishmentFragment t;

  ContextMenuItemListener(TPPublishmentFragment tPPublishmentFragment) {
    this.t = tPPublishmentFragment;
  }

  @Override
  public void onItemClick(int resId) {
    switch (resId) {
      case 38://删除Link2Card
        // The card is cleared before the button status is refreshed and the link area is hidden;
        // any other menu id falls through and does nothing.
        t.pubParams.linkCardInfo = null;
        t.setGenericButtonStatus();
        t.showUrlRecLayout(false, null, false);
        PCBurryAgent.logDeleteLinkClick();
        break;
      default:
        break;
    }
  }
}
