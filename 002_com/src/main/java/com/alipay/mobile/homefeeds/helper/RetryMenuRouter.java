/*
 * Starts a pull refresh of the home list when a card menu of type retry is chosen; null models and
 * other types are ignored.
 */
package com.alipay.mobile.homefeeds.helper;

import android.text.TextUtils;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

/**
 * Click on Home page to load failure to retry
 */
final class RetryMenuRouter extends CardMenuRouter {
	final HomeFeedController feedController;

	RetryMenuRouter(HomeFeedController controller) {
		this.feedController = controller;
	}

	@Override
	public final void operationDispatcher(MenuModel model, BaseCard cardData) {
		if (model != null && TextUtils.equals(model.type, "retry")) {
			feedController.refreshListView.startRefresh();
		}
	}
}
