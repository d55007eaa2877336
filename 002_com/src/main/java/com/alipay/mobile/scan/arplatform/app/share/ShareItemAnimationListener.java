/*
 * Defers a share until a share item's click animation ends, then passes the item at the stored
 * position, read from the dialog's shareItemList at that moment, to the dialog's shareMsg.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import android.view.animation.Animation;

import com.alipay.mobile.commonui.widget.item.PopMenuItem;

final class ShareItemAnimationListener implements Animation.AnimationListener {
   final ArShareDialog dialog;
   final int position;

   ShareItemAnimationListener(ArShareDialog shareDialog, int itemPosition) {
      this.dialog = shareDialog;
      this.position = itemPosition;
   }

   public final void onAnimationEnd(Animation animation) {
      PopMenuItem item = (PopMenuItem)this.dialog.shareItemList.get(this.position);
      this.dialog.shareMsg(item, this.position);
   }

   public final void onAnimationRepeat(Animation animation) {
   }

   public final void onAnimationStart(Animation animation) {
   }
}
