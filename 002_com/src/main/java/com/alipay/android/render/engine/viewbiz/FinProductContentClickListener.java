/*
 * Click handler for one content item of a financial product card: when the logging superclass
 * calls onValidClick, the item's followAction is handed to FollowActionHelper together with the
 * card view's context.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.FinProductCardModel;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class FinProductContentClickListener extends OnClickListenerWithLog {
    /**
     * Final and set once, so a click acts on this item even if the card later shows other data.
     */
    final FinProductCardModel.FinProductContent content;
    final FinProductCardView cardView;

    FinProductContentClickListener(FinProductCardView finProductCardView, View view, String str, Map map, FinProductCardModel.FinProductContent content) {
        super(view, str, map);
        this.cardView = finProductCardView;
        this.content = content;
    }

    @Override
    public void onValidClick(View view) {
        FollowActionHelper.processFollowAction(this.cardView.getContext(), this.content.followAction);
    }
}
