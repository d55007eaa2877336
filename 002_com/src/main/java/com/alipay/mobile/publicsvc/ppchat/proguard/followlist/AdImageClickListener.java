/*
 * Handles a tap on an advertisement card's image. It opens the schema stored under
 * life_imageActionUrl in extras, sends CLICK feedback for the ad object to the advertisement
 * service, logs the URL and reports the tap through ChannelTracker.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.Behavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.beehive.util.JumpUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.util.Map;

final class AdImageClickListener implements OnClickListener {
	final Map extras;
	final SpaceObjectInfo objectInfo;
	final Context context;
	final String publicId;
	final boolean promoted;
	final LifeFollowListModel model;

	AdImageClickListener(LifeFollowListModel model, Map extras, SpaceObjectInfo objectInfo, Context context, String publicId, boolean promoted) {
		this.model = model;
		this.extras = extras;
		this.objectInfo = objectInfo;
		this.context = context;
		this.publicId = publicId;
		this.promoted = promoted;
	}

	public void onClick(View v) {
		String actionUrl = (String) this.extras.get("life_imageActionUrl");
		JumpUtil.processSchema(actionUrl);
		// This path sends CLICK, while the delete and not-interested paths for the same space code
		// send CLOSE.
		this.model.advertisementService.userFeedback("LIFEHOME_LIST_ITEM", this.objectInfo.objectId, Behavior.CLICK);
		LogCatUtil.debug("PP_LifeFollowListModel", "click list ad image,url:" + actionUrl);
		// The URL is read from extras again here, under the same key as actionUrl above.
		ChannelTracker.trackFollowLinkClickAlt(this.context, this.publicId, this.promoted, (String) this.extras.get("life_type"), this.objectInfo.objectId, (String) this.extras.get("life_imageActionUrl"));
	}
}
