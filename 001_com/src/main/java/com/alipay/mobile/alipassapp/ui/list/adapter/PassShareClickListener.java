/*
 * Handles a tap in a pass-sharing popup. Repeated fast taps are ignored. If the adapter's checked
 * flag is false, it only closes the popup. Otherwise it builds a link message from the list item
 * and the share result, hands it to the share service from the application context, closes the
 * popup and records a click event. One listener is bound to one popup and one pass through its
 * four fields.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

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

final class PassShareClickListener implements android.view.View.OnClickListener {
    final PopupWindow popupWindow;
    final PassListItem shareInfo;
    final PassShareResult shareResult;
    final PassListAdapterDelegate adapter;

    PassShareClickListener(PassListAdapterDelegate adapter, PopupWindow popupWindow, PassListItem shareInfo, PassShareResult shareResult) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
        this.shareInfo = shareInfo;
        this.shareResult = shareResult;
    }


    @Override
    public final void onClick(View v) {
        // A tap that CommonUtils.isFastClick treats as a repeat returns here and leaves the popup
        // open.
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (!adapter.checked) {
            popupWindow.dismiss();
            return;
        }
        SocialMediaMessage message = new SocialMediaMessage();
        LinkObject linkObject = new LinkObject();
        linkObject.linkThumbUrl = shareInfo.logo;
        // The two logo texts are joined with no separator; e.g. "Cafe" and " Coupon" give "Cafe
        // Coupon".
        linkObject.linkTitle = shareInfo.logoText + shareInfo.secondLogoText;
        linkObject.linkUrl = shareResult.shareUrl;

        message.mediaObject = linkObject;
        message.title = shareResult.shareContext;

        // The service is looked up from the framework context on every share click rather than
        // kept in a field.
        SocialSdkShareService shareService = (SocialSdkShareService)
        		AlipayApplication.getInstance().getMicroApplicationContext()
        				.getExtServiceByInterface(SocialSdkShareService.class.getName());
        shareService.shareFeedMessage(message, true, null);

        // The popup closes only after shareFeedMessage returns.
        popupWindow.dismiss();

        // Only the sharing path records this click event, because the unchecked path returned
        // above.
        SpmMonitorWrap.behaviorClick(adapter.activity, "a5.b12.c325.d424");
    }
}
