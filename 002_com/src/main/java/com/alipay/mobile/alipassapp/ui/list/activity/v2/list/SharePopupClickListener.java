/*
 * Handles the confirm tap on the share popup. With the feed checkbox unchecked it only closes the
 * popup. With it checked, it builds a link message from the pass and the share result, sends it to
 * the feed through the social share service, closes the popup and logs a click.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

final class SharePopupClickListener implements OnClickListener {

	final BasePassListActivity activity;
	final PopupWindow popupWindow;
	final PassListItem passInfo;
	final PassShareResult shareResult;

	SharePopupClickListener(BasePassListActivity activity,
			PopupWindow popupWindow, PassListItem passInfo, PassShareResult shareResult) {
		this.activity = activity;
		this.popupWindow = popupWindow;
		this.passInfo = passInfo;
		this.shareResult = shareResult;
	}

	@Override
	public void onClick(View v) {
		// Repeat taps that come too fast are ignored, so one confirm cannot post twice.
		if (!CommonUtils.isFastClick()) {
			if (!activity.feedChecked) {
				popupWindow.dismiss();
			} else {
				SocialMediaMessage message = new SocialMediaMessage();
				LinkObject linkObject = new LinkObject();
				linkObject.linkThumbUrl = passInfo.logo;
				// The title joins logoText and secondLogoText with nothing between them, so "Cafe"
				// and "Coupon" become "CafeCoupon".
				linkObject.linkTitle = passInfo.logoText
						+ passInfo.secondLogoText;
				linkObject.linkUrl = shareResult.shareUrl;
				message.mediaObject = linkObject;
				message.title = shareResult.shareContext;
				// The share service is looked up from the framework context on each tap rather
				// than kept in a field.
				SocialSdkShareService ss = (SocialSdkShareService) AlipayApplication
						.getInstance().getMicroApplicationContext()
						.getExtServiceByInterface(
								SocialSdkShareService.class.getName());
				ss.shareFeedMessage(message, true, null);
				popupWindow.dismiss();

				SpmMonitorWrap.behaviorClick(activity, "a5.b12.c325.d424");
			}
		}
	}

}
