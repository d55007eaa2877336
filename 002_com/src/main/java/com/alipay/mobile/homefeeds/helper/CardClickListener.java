/*
 * Listens to card events on the home feed: a tap on a whole card logs a sub card click and opens
 * the social app, while sub view events go unhandled.
 */
package com.alipay.mobile.homefeeds.helper;

import android.view.View;

import com.alipay.mobile.homefeeds.callbacks.HomeCardListController;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;

final class CardClickListener implements CardEventListener {
	final HomeFeedController feedController;

	CardClickListener(HomeFeedController controller) {
		this.feedController = controller;
	}

	/**
	 * Returning true consumes the tap, and the clicked tag selects the click seed ID in
	 * logSubCardExposure.
	 */
	@Override
	public final boolean onWholeEventTrigger(BaseCard cardData, String clickType) {
		HomeBehaviorLogger.logSubCardExposure(cardData, "clicked");
		HomeCardListController.startSocialApp();
		return true;
	}

	@Override
	public final boolean onSubViewEventTrigger(BaseCard cardData, View view, String clickType) {
		return false;
	}

	@Override
	public final boolean onSubViewEventTrigger(BaseCard cardData, String subviewId, String clickType) {
		return false;
	}

}
