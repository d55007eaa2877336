/*
 * Finishes one pending share once a short link request answers. The constructor holds everything
 * the share needs, and onGetResult either shows a long failure toast using the manager's context
 * or puts the short URL into the content and shares it silently.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.ShareService;

/**
 * 获取短链接回调
 */
final class ShortLinkResultListener implements ShortLinkListener {
   final ShareContent shareContent;
   final ShareService shareService;
   final boolean shareFlag;
   final int shareType;
   final String bizId;
   final ArShareManager shareManager;

   ShortLinkResultListener(ArShareManager arShareManager, ShareContent shareContent, ShareService shareService, boolean shareFlag, int shareType, String bizId) {
      this.shareManager = arShareManager;
      this.shareContent = shareContent;
      this.shareService = shareService;
      this.shareFlag = shareFlag;
      this.shareType = shareType;
      this.bizId = bizId;
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onGetResult(boolean success, String shortUrl, String resultMessage) {
      // A failed lookup or an empty URL shows a toast and shares nothing.
      if (!success || TextUtils.isEmpty(shortUrl)) {
         Toast.makeText(this.shareManager.ctx, this.shareManager.ctx.getString(R.string.share_fail_text), Toast.LENGTH_LONG).show();
         return;
      }
      // This changes the ShareContent object held here in place, so the short URL replaces its
      // earlier URL before getShareContent adapts it for shareType.
      this.shareContent.setUrl(shortUrl);
      this.shareService.silentShare(this.shareManager.getShareContent(this.shareContent, this.shareFlag, this.shareType), this.shareType, this.bizId);
   }
}
