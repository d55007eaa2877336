/*
 * Click handler for a HeaderView that, from onValidClick, passes the header's context and its card
 * model's moreUrl to FollowActionHelper.
 */
package com.alipay.android.render.engine.viewcommon;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class HeaderMoreClickListener extends OnClickListenerWithLog {

  final HeaderView headerView;

  HeaderMoreClickListener(HeaderView headerView, View view, String spmTag,
      Map<String, String> utParam) {
    super(view, spmTag, utParam);
    this.headerView = headerView;
  }

  @Override
  public void onValidClick(View v) {
    // cardModel is read at click time, so the header's current model is used and not the one
    // present when the listener was built.
    FollowActionHelper.processFollowAction(headerView.getContext(), headerView.cardModel.moreUrl);
  }
}
