/*
 * Click handler for one content item of a shop card: when the logging superclass calls
 * onValidClick, the captured item's followAction goes to FollowActionHelper with the card view's
 * context.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.FinShopCardModel;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class FinShopContentClickListener extends OnClickListenerWithLog {
    /**
     * Fixed at construction, so each content item needs its own listener instance.
     */
    final FinShopCardModel.FinShopContent content;
    final FinShopCardView cardView;

    FinShopContentClickListener(FinShopCardView finShopCardView, View view, String str, Map map, FinShopCardModel.FinShopContent finShopContent) {
        super(view, str, map);
        this.cardView = finShopCardView;
        this.content = finShopContent;
    }

    @Override
    public void onValidClick(View view) {
        FollowActionHelper.processFollowAction(this.cardView.getContext(), this.content.followAction);
    }
}
