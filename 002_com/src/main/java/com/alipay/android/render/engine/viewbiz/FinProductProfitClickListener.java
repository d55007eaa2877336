/*
 * Click handler for a profit area of a product card: when the logging superclass calls
 * onValidClick, the captured profit's followAction goes to FollowActionHelper with the card view's
 * context.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.FinProductCardModel;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class FinProductProfitClickListener extends OnClickListenerWithLog {
    final FinProductCardModel.FinProductProfit profit;
    final FinProductCardView cardView;

    FinProductProfitClickListener(FinProductCardView finProductCardView, View view, String str, Map map, FinProductCardModel.FinProductProfit finProductProfit) {
        super(view, str, map);
        this.cardView = finProductCardView;
        this.profit = finProductProfit;
    }

    @Override
    public void onValidClick(View view) {
        // followAction is read from the captured profit object at click time, so a later change to
        // that field on the same object is used.
        FollowActionHelper.processFollowAction(this.cardView.getContext(), this.profit.followAction);
    }
}
