/*
 * Hands a CardInfoResult to a CardPreviewView through its bindCardInfo. The casts in viewBindModel
 * require exactly those types; anything else throws ClassCastException.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.binder;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.CardPreviewView;
import com.alipay.mobile.android.mvp.IDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;

public final class CardSummaryBinder implements DataBinder {
    private void bind(IDelegate iDelegate, CardInfoResult cardInfoResult) {
        ((CardPreviewView) iDelegate).bindCardInfo(cardInfoResult);
    }

    @Override
    public final void viewBindModel(IDelegate iDelegate, Object obj) {
        bind(iDelegate, (CardInfoResult) obj);
    }
}
