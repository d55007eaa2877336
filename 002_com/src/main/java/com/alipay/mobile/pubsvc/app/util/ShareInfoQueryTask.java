/*
 * Runs on a background thread: it fetches share links for an official message over RPC, folds the
 * result into the shared PublicShareInfo and posts it to the main thread. The finally block
 * dismisses the progress dialog opened by shareOfficialMessage even when the RPC throws. Only a
 * successful result with a short_msg or long_msg link leads to sharing; any other result ends
 * quietly.
 */
package com.alipay.mobile.pubsvc.app.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;
import com.alipay.publiccore.biz.service.impl.rpc.MessageInfoFacade;
import com.alipay.publiccore.client.req.OfficialMsgShareReq;
import com.alipay.publiccore.client.result.OfficialMsgShareResult;

   final class ShareInfoQueryTask implements Runnable {
    final OfficialMsgShareReq request;
    final PublicShareInfo info;
    final Activity activity;

       ShareInfoQueryTask(OfficialMsgShareReq request, Activity activity, PublicShareInfo info) {
           this.request = request;
           this.activity = activity;
           this.info = info;
       }

       @Override
       public final void run() {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        MessageInfoFacade infoFacade = rpcService.getRpcProxy(MessageInfoFacade.class);
        if (null != infoFacade) {
            OfficialMsgShareResult result = null;
            try {
                result = infoFacade.queryOfficialAccountShare(this.request);
            } finally {
                if (activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    baseActivity.dismissProgressDialog();
                }
            }

            // Either key is enough on its own; the missing one leaves its URL null, e.g. with only
            // long_msg present, articleUrl is null for every channel except 16384.
            if (null != result && result.success && null != result.officialMsgShareInfo
                    && (result.officialMsgShareInfo.shortLinkMap.containsKey("short_msg") || result.officialMsgShareInfo.longLinkMap.containsKey("long_msg"))) {
                String alipayUrl = result.officialMsgShareInfo.longLinkMap.get("long_msg");
                String articleUrl = result.officialMsgShareInfo.shortLinkMap.get("short_msg");
                // The server's title, desc and image URL replace the local values only when
                // non-empty, so the local values remain the fallback.
                if (!TextUtils.isEmpty(result.officialMsgShareInfo.title)) {
                    this.info.articleTitle = result.officialMsgShareInfo.title;
                }
                if (!TextUtils.isEmpty(result.officialMsgShareInfo.desc)) {
                    this.info.articleContent = result.officialMsgShareInfo.desc;
                }
                if (!TextUtils.isEmpty(result.officialMsgShareInfo.imageUrl)) {
                    this.info.articleImageUrl = result.officialMsgShareInfo.imageUrl;
                }
                LoggerFactory.getTraceLogger().debug("H5Sharte", "shortUrl : " + articleUrl);
                // fall back to the default icon when there is no image
                if (this.info.articleImageUrl.isEmpty()  && this.info.image == null) {
                    Drawable drawable = activity.getResources().getDrawable(
                            DrawableIds.share_defult_icon);
                    byte[] image = FollowAccountUtil.drawableToBytes(drawable);
                    if (image != null) {
                        this.info.image = image;
                    }
                }

                PublicShareInfo shareInfo = this.info;
                // Posting to the main looper moves the URL assignment and shareToApp onto the UI
                // thread; the info object is the same instance that was filled in here.
                new Handler(Looper.getMainLooper()).post(new ShareUrlApplyTask(
                        this, shareInfo, articleUrl, alipayUrl));
            }
        }
       }
   }
