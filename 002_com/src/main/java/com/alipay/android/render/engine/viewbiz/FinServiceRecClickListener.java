/*
 * Click handler for the recommended-service block of a service card: when the logging superclass
 * calls onValidClick, the captured recommendation model's followAction is run through
 * FollowActionHelper in the card view's context.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.FinServiceCardModel;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class FinServiceRecClickListener extends OnClickListenerWithLog {
    final FinServiceCardModel.FinServiceRecCardModel recModel;
    final FinServiceCardView cardView;

    FinServiceRecClickListener(FinServiceCardView finServiceCardView, View view, String str, Map map, FinServiceCardModel.FinServiceRecCardModel finServiceRecCardModel) {
        super(view, str, map);
        this.cardView = finServiceCardView;
        this.recModel = finServiceRecCardModel;
    }

    @Override
    public void onValidClick(View view) {
        // The listener never reads cardView.model; it only uses the recommendation object it was
        // given.
        FollowActionHelper.processFollowAction(this.cardView.getContext(), this.recModel.followAction);
    }
}
