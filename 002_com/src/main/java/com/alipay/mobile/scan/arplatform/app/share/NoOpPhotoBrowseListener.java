/*
 * Implements the photo browser's listener for the share dialog while handling nothing: bottom-menu
 * clicks, long-press menu clicks and photo deletes all return false without touching the photos,
 * the menu or the dialog it stores.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.List;

final class NoOpPhotoBrowseListener implements PhotoBrowseListener {
   final ArShareDialog dialog;

   NoOpPhotoBrowseListener(ArShareDialog shareDialog) {
      this.dialog = shareDialog;
   }

   public final boolean onBottomMenuClick(Activity activity, List photos, PhotoMenu menu) {
      return false;
   }

   public final boolean onLongPressMenuClick(Activity activity, PhotoInfo photo, PhotoMenu menu) {
      return false;
   }

   public final boolean onPhotoDelete(List photos, Bundle extras) {
      return false;
   }
}
