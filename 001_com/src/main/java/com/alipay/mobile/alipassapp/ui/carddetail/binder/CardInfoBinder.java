/*
 * Binds a card-info result to a card detail panel: the model is cast to CardInfoResult and passed
 * to the panel's bindCardHeader. A model of any other type throws ClassCastException.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.binder;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.CardDetailPanel;
import com.alipay.mobile.android.mvp.IDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;

public final class CardInfoBinder implements DataBinder<CardDetailPanel> {

	public CardInfoBinder() {
	}

	@Override
	public final void viewBindModel(CardDetailPanel delegate, Object model) {
		CardDetailPanel delegate1 = delegate;
		CardInfoResult cardInfo = (CardInfoResult) model;
		delegate1.bindCardHeader(cardInfo);
	}
}
