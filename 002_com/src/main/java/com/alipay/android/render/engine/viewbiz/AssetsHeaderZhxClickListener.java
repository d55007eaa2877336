/*
 * Handles a tap on the header's zhx area by passing the zhx section's followAction and the card's
 * ext to FollowActionHelper's JSON-based handler.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

/**
 * zhx点击
 */
class AssetsHeaderZhxClickListener extends OnClickListenerWithLog {

    final AssetsHeaderView headerView;

    AssetsHeaderZhxClickListener(AssetsHeaderView headerView, View rootView,
                                 String spmTag, Map attrParams) {
        super(rootView, spmTag, attrParams);
        this.headerView = headerView;
    }

    @Override
    public void onValidClick(View v) {
        // Fields are read through headerView.cardModel when tapped, so a later model swap on the
        // header changes what this listener runs.
        FollowActionHelper.processFollowActionWithJson(headerView.getContext(),headerView.cardModel.zhx.followAction,headerView.cardModel.ext);
    }
}
