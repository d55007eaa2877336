/*
 * Binds a CardInfoResult model to a PreviewDetailPanel by casting the model and passing it to the
 * panel's bindCardHeader. A model of any other type fails at the cast with ClassCastException.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.binder;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.PreviewDetailPanel;
import com.alipay.mobile.android.mvp.IDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;

public final class DetailInfoBinder implements DataBinder<PreviewDetailPanel> {

	public DetailInfoBinder() {
	}

	@Override
	public final void viewBindModel(PreviewDetailPanel delegate, Object model) {
		PreviewDetailPanel delegate1 = delegate;
		CardInfoResult cardInfo = (CardInfoResult) model;
		delegate1.bindCardHeader(cardInfo);
	}
}
