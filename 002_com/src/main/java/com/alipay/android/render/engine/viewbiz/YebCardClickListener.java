/*
 * Click handler for the Yeb card: onValidClick runs the followAction of the model captured at
 * construction through FollowActionHelper in the card view's context.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.YebCardModel;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class YebCardClickListener extends OnClickListenerWithLog {
    /**
     * A fixed reference; the handler does not read any model the card view holds.
     */
    final YebCardModel model;
    final YebCardView cardView;

    YebCardClickListener(YebCardView yebCardView, View view, String str, Map map, YebCardModel yebCardModel) {
        super(view, str, map);
        this.cardView = yebCardView;
        this.model = yebCardModel;
    }

    @Override
    public void onValidClick(View view) {
        FollowActionHelper.processFollowAction(this.cardView.getContext(), this.model.followAction);
    }
}
