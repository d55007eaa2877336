/*
 * Passes a CardInfoResult model to a CardDetailView through its bindCardInfo. viewBindModel casts
 * both arguments, so a delegate that is not a CardDetailView, or a model of another type, throws
 * ClassCastException.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.binder;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.CardDetailView;
import com.alipay.mobile.android.mvp.IDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;

public final class CardDetailBinder implements DataBinder {
    private void bind(IDelegate iDelegate, CardInfoResult cardInfoResult) {
        ((CardDetailView) iDelegate).bindCardInfo(cardInfoResult);
    }

    @Override
    public final void viewBindModel(IDelegate iDelegate, Object obj) {
        bind(iDelegate, (CardInfoResult) obj);
    }
}
