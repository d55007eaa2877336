/*
 * Click handler for one content item of a hot-invest card: when the logging superclass calls
 * onValidClick, the captured item's followAction is passed to FollowActionHelper along with the
 * card view's context.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.HotInvestCardModel;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class HotInvestContentClickListener extends OnClickListenerWithLog {
    final HotInvestCardModel.HotInvestContent content;
    final HotInvestCardView cardView;

    HotInvestContentClickListener(HotInvestCardView hotInvestCardView, View view, String str, Map map, HotInvestCardModel.HotInvestContent hotInvestContent) {
        super(view, str, map);
        this.cardView = hotInvestCardView;
        this.content = hotInvestContent;
    }

    @Override
    public void onValidClick(View view) {
        // The action is read from the item at click time, so a changed followAction on the same
        // object is picked up.
        FollowActionHelper.processFollowAction(this.cardView.getContext(), this.content.followAction);
    }
}
