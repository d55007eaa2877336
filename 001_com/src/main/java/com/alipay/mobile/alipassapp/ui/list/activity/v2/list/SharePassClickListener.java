/*
 * Runs when the share button in the share popup is pressed. If the activity's feedChecked flag is
 * off, the popup just closes. Otherwise a link message is built from the pass's logo and titles
 * and from the share result's URL and text, then sent through
 * SocialSdkShareService.shareFeedMessage. After that the popup is dismissed and a click event is
 * recorded.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;
import android.widget.PopupWindow;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

final class SharePassClickListener implements View.OnClickListener {
    final PopupWindow popupWindow;
    final PassShareResult shareResult;
    final PassListItem shareInfo;
    final BasePassListActivity activity;

    SharePassClickListener(BasePassListActivity activity, PopupWindow popupWindow, PassListItem shareInfo, PassShareResult shareResult) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.shareInfo = shareInfo;
        this.shareResult = shareResult;
    }

    @Override
    public final void onClick(View v) {
        //防止快速狂点
        if (CommonUtils.isFastClick()) {
            return;
        }
        //未勾选同时分享状态信息到动态
        if (!activity.feedChecked) {
            popupWindow.dismiss();
            return;
        }
        //分享Alipass
        SocialMediaMessage message = new SocialMediaMessage();
        LinkObject linkObject = new LinkObject();
        linkObject.linkThumbUrl = shareInfo.logo;
        // The two texts are joined with no separator, and a null part would appear as the text
        // "null".
        linkObject.linkTitle = shareInfo.logoText + shareInfo.secondLogoText;
        linkObject.linkUrl = shareResult.shareUrl;
        message.mediaObject = linkObject;
        message.title = shareResult.shareContext;
        AlipayApplication instance = AlipayApplication.getInstance();
        // On each click the service is looked up by its interface name from the application's
        // micro app context.
        SocialSdkShareService shareService = (SocialSdkShareService) instance.getMicroApplicationContext()
                .getExtServiceByInterface(SocialSdkShareService.class.getName());
        shareService.shareFeedMessage(message, true, null);
        // Dismissing runs the popup's dismiss listener, if one is set; in this package that
        // listener calls closePopupWindow.
        popupWindow.dismiss();
        //SPM
        SpmMonitorWrap.behaviorClick(activity, "a5.b12.c325.d424", new String[0]);
    }
}
