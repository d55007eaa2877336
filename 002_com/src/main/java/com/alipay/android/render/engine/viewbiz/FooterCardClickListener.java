/*
 * Click handler for the footer card: onValidClick runs the followAction of the footer model
 * captured at construction, using the card view's context.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.FooterCardModel;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class FooterCardClickListener extends OnClickListenerWithLog {
    /**
     * The handler reads this field, not any model held by the card view.
     */
    final FooterCardModel model;
    final FooterCardView cardView;

    FooterCardClickListener(FooterCardView footerCardView, View view, String str, Map map, FooterCardModel footerCardModel) {
        super(view, str, map);
        this.cardView = footerCardView;
        this.model = footerCardModel;
    }

    @Override
    public void onValidClick(View view) {
        FollowActionHelper.processFollowAction(this.cardView.getContext(), this.model.followAction);
    }
}
