/*
 * Handles the confirm button of the share popup. Fast repeat taps are ignored. If the static
 * shareChecked flag is off, it only closes the popup. If the flag is on, it builds a
 * SocialMediaMessage around a LinkObject made from the captured thumbnail, title and share result,
 * sends it through the SocialSdkShareService, closes the popup and logs a click behavior.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

final class ShareMessageClickListener implements View.OnClickListener {
    final PopupWindow popupWindow;
    /**
     * thumbUrl and title describe the link preview; result supplies the link target and the
     * message text.
     */
    final String thumbUrl;
    final String title;
    final PassShareResult result;
    final Activity activity;

    ShareMessageClickListener(PopupWindow popupWindow, String str, String str2, PassShareResult passShareResult, Activity activity) {
        this.popupWindow = popupWindow;
        this.thumbUrl = str;
        this.title = str2;
        this.result = passShareResult;
        this.activity = activity;
    }

    public final void onClick(View view) {
        boolean hasMore = CommonUtils.isFastClick();
        if (!hasMore) {
            // The checkbox state comes from the static flag set by ShareCheckListener, not from
            // this view.
            boolean shareChecked = PassListDelegate2.shareChecked;
            if (!shareChecked) {
                this.popupWindow.dismiss();
            } else {
                SocialMediaMessage socialMediaMessage = new SocialMediaMessage();
                LinkObject linkObject = new LinkObject();
                linkObject.linkThumbUrl = this.thumbUrl;
                linkObject.linkTitle = this.title;
                linkObject.linkUrl = this.result.shareUrl;
                socialMediaMessage.mediaObject = linkObject;
                // The link carries the captured title, while the message itself takes its title
                // from result.shareContext.
                socialMediaMessage.title = this.result.shareContext;
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                // The share service is looked up by interface name from the micro application
                // context.
                SocialSdkShareService socialSdkShareService = (SocialSdkShareService) microApplicationContext.getExtServiceByInterface(SocialSdkShareService.class.getName());
                socialSdkShareService.shareFeedMessage(socialMediaMessage, true, null);
                // The popup is dismissed on both paths, so any dismiss listener set on it runs
                // whether or not a share was sent.
                this.popupWindow.dismiss();
                // Click tracking is logged only on the share path, not when the box was unchecked.
                SpmMonitorWrap.behaviorClick(this.activity, "a5.b12.c325.d424");
            }
        }
    }
}
