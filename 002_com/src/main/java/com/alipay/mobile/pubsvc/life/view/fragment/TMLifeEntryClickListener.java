/*
 * Click handler for the TM life entry. It opens the stored URL as an H5 page, hides the badge in
 * the holder's container, then records the click with ChannelTracker. The jump and the badge
 * update are caught and logged separately, so the tracking call still runs when either of them
 * fails.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.beehive.util.JumpUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class TMLifeEntryClickListener implements View.OnClickListener {

	final TMLifeEntryHolder holder;
	final String url;
	final Activity activity;

	TMLifeEntryClickListener(TMLifeEntryHolder tmLifeEntryHolder, String url, Activity activity) {
		this.holder = tmLifeEntryHolder;
		this.url = url;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		try {
			JumpUtil.jumpToH5("", url, null);
			// The badge is hidden only after jumpToH5 returns normally; an exception there skips
			// it.
			if (holder.container != null) {
				// The inner catch covers a missing badge view or one that is not a BadgeView,
				// leaving the outer handler for the jump.
				try {
					((BadgeView) holder.container
							.findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.badge))
							.setVisibility(View.INVISIBLE);
					LogCatUtil.debug("PP_TMLifeEntryHolder", "removeTMLiftEntryViewBadge");
				} catch (Exception e) {
					LogCatUtil.error("PP_TMLifeEntryHolder", e);
				}
			}
		} catch (Exception e) {
			LogCatUtil.error("PP_TMLifeEntryHolder", e);
		}
		
		LogCatUtil.debug("PP_TMLifeEntryHolder", "onClick TMLiftEntryView");
		
		//点击TMLifeEntryView插码
		ChannelTracker.trackClick(activity);
	}
}
