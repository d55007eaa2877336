/*
 * Routes a tap on a share item to a ShareManager call chosen by the item's type, then reports that
 * type to ShareManager's listener if one is set. Types 8, 32768 and 32769 go to shareToWechat and
 * 512 to shareToQQ. Types 4 and 4096 go through an upload dialog when isVideo is false, and every
 * other type goes to shareWithService.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import android.content.Context;

import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.scan.arplatform.app.ui.ArVideoUploadDialog;

import java.util.ArrayList;

final class ShareItemClickListener implements ArShareDialog.OnItemClickListener {
   final ArrayList items;
   final boolean isVideo;
   final Context context;
   final String filePath;
   final String title;
   final ShareManager shareManager;

   ShareItemClickListener(ShareManager manager, ArrayList itemList, boolean video, Context ctx, String path, String shareTitle) {
      this.shareManager = manager;
      this.items = itemList;
      this.isVideo = video;
      this.context = ctx;
      this.filePath = path;
      this.title = shareTitle;
   }

   public final void onItemClick(int position) {
      int shareType = ((PopMenuItem)this.items.get(position)).getType();
      // types 4 and 4096 share an uploaded video first
      if(!this.isVideo && (shareType == 4 || shareType == 4096)) {
         ArVideoUploadDialog uploadDialog = new ArVideoUploadDialog(this.context, this.filePath, this.title);
         // The share itself happens later, in VideoPreparedListener, once the upload dialog
         // reports the prepared video URL.
         uploadDialog.setOnVideoPreparedListener(new VideoPreparedListener(this, shareType));
         uploadDialog.startUploadVideo();
         uploadDialog.show();
      } else if(shareType != 8 && shareType != 32768 && shareType != 32769) {
         if(shareType == 512) {
            this.shareManager.shareToQQ(this.context, this.isVideo, this.filePath);
         } else {
            ShareManager manager = this.shareManager;
            boolean video = this.isVideo;
            String path = this.filePath;
            // The fourth argument is passed as null for every type routed here.
            manager.shareWithService(shareType, video, path, (String)null);
         }
      } else {
         this.shareManager.shareToWechat(this.context, this.isVideo, this.filePath);
      }

      // The listener fires right after dispatch, so on the upload path it is told before the
      // upload has finished.
      if(this.shareManager.listener != null) {
         this.shareManager.listener.onShare(ShareManager.getShareTypeStr(shareType));
      }

   }
}
