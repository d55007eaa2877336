/*
 * Handles the share button in a pass's popup. If the activity's feed option is unchecked, it only
 * closes the popup. Otherwise it builds a link message from the pass logo and titles plus the
 * server's share URL and text, and posts it through the social share service. It then closes the
 * popup and logs a behavior click.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;
import android.widget.PopupWindow;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

final class ShareClickListener implements View.OnClickListener {

    final BaseTicketListActivity activity;
    final PopupWindow popupWindow;
    final PassListItem item;
    final PassShareResult shareResult;

    ShareClickListener(BaseTicketListActivity activity,
                       PopupWindow popupWindow,
                       PassListItem item,
                       PassShareResult shareResult) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.item = item;
        this.shareResult = shareResult;
    }

    @Override
    public void onClick(View v) {
        // Repeat taps within the fast-click window are ignored, and the popup stays open.
        if (CommonUtils.isFastClick()) return;

        if (!activity.feedChecked) {
            popupWindow.dismiss();
            return;
        }

        SocialMediaMessage message = new SocialMediaMessage();
        final LinkObject linkObject = new LinkObject();
        linkObject.linkThumbUrl = item.logo;
        // The two logo texts are joined with no separator, e.g. "Coffee" and " voucher" give
        // "Coffee voucher".
        linkObject.linkTitle = item.logoText + item.secondLogoText;
        linkObject.linkUrl = shareResult.shareUrl;
        message.mediaObject = linkObject;
        message.title = shareResult.shareContext;
        // The share service is looked up from the application's service context by its interface
        // name on every tap.
        SocialSdkShareService shareService = (SocialSdkShareService) AlipayApplication.getInstance().
                getMicroApplicationContext().getExtServiceByInterface(SocialSdkShareService.class.getName());
        shareService.shareFeedMessage(message, true, null);

        // The popup is closed only after the share request has been handed to the service.
        popupWindow.dismiss();
        SpmMonitorWrap.behaviorClick(activity, "a5.b12.c325.d424");
    }
}
