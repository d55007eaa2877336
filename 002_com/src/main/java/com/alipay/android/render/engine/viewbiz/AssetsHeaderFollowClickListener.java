/*
 * Handles a tap on the assets header's follow action by passing the header's context and its
 * card's appId, followAction and ext to FollowActionHelper.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class AssetsHeaderFollowClickListener extends OnClickListenerWithLog {

    final AssetsHeaderView headerView;

    AssetsHeaderFollowClickListener(AssetsHeaderView headerView, View rootView,
                                    String spmTag, Map attrParams) {
        super(rootView, spmTag, attrParams);
        this.headerView = headerView;
    }

    @Override
    public void onValidClick(View v) {
        // The card model is read when the tap happens, not at construction, so the action uses
        // whichever model the header holds at that moment.
        FollowActionHelper.processFollowActionWithAppId(headerView.getContext(),headerView.cardModel.appId,headerView.cardModel.followAction,headerView.cardModel.ext);
    }
}
