/*
 * Routes a tap in the common share dialog to a share channel based on the tapped menu item's type.
 * The constructor captures the menu list, picture bitmap and texts, flags, share content and biz
 * id, so every tap reuses the same data. The checks run in order: type 16384 goes to
 * shareToAlipay, then any type ArShareManager flags as a Weixin picture share, then type 512 to
 * QQ, and any other type goes through ShareService only when shareContent is non-null.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.widget.CommonShareDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;

import java.util.ArrayList;

/**
 * 分享Dialog Item点击监听
 */
final class ShareItemClickListener implements CommonShareDialog.OnItemClickListener {
   final ArShareManager shareManager;
   final ArrayList menuItems;
   final boolean shareFlag;
   final Bitmap shareBitmap;
   final String pictureText;
   final String pictureSubText;
   final String pictureExtra;
   final boolean pictureFlag;
   final ShareContent shareContent;
   final String bizId;

   ShareItemClickListener(ArShareManager arShareManager, ArrayList arrayList, boolean shareFlag, Bitmap bitmap, String pictureText, String pictureSubText, String pictureExtra, boolean pictureFlag, ShareContent shareContent, String bizId) {
      this.shareManager = arShareManager;
      this.menuItems = arrayList;
      this.shareFlag = shareFlag;
      this.shareBitmap = bitmap;
      this.pictureText = pictureText;
      this.pictureSubText = pictureSubText;
      this.pictureExtra = pictureExtra;
      this.pictureFlag = pictureFlag;
      this.shareContent = shareContent;
      this.bizId = bizId;
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onItemClick(int position) {
      // position indexes menuItems directly, so it must match the list the dialog was built from;
      // each element is cast to PopMenuItem.
      int type = ((PopMenuItem) this.menuItems.get(position)).getType();
      if (type == 16384) {
         this.shareManager.shareToAlipay("", this.shareFlag);
      } else if (this.shareManager.needSharePictureToWeixin(type)) {
         this.shareManager.shareToWeixin(this.shareBitmap, this.pictureText, this.shareFlag, this.pictureSubText, this.pictureExtra, this.pictureFlag);
      } else if (type == 512) {
         this.shareManager.shareToQq(this.shareBitmap, this.pictureText, this.shareFlag, this.pictureSubText, this.pictureExtra, this.pictureFlag);
      } else if (this.shareContent != null) {
         ShareService shareService = (ShareService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
         // Types that need a short link go through shareWithShortLink; all others share at once,
         // with content rebuilt by getShareContent for this type.
         if (this.shareManager.needShortLink(type)) {
            this.shareManager.shareWithShortLink(shareService, this.shareContent, this.shareFlag, type, this.bizId);
         } else {
            shareService.silentShare(this.shareManager.getShareContent(this.shareContent, this.shareFlag, type), type, this.bizId);
         }
      }
   }
}
