/*
 * Reacts to each scroll of the main screen's scroll view by walking every item view in the
 * activity's assetManagerViews map. An item starts its show animation only when its state has
 * changed and it is shown inside the scroll view.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.fund.component.FundAssetManagerItemView;
import com.alipay.mobile.fund.component.MoveShowScrollView;

final class AssetManagerScrollListener implements MoveShowScrollView.ScrollChangedListener {
    final FundMainNewActivity activity;

    AssetManagerScrollListener(FundMainNewActivity fundMainNewActivity) {
        this.activity = fundMainNewActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onScrolled(int i) {
        LoggerFactory.getTraceLogger().debug("move", "t:".concat(String.valueOf(i)));
        for (FundAssetManagerItemView fundAssetManagerItemView : this.activity.assetManagerViews.values()) {
            // A changed item that is still off screen is skipped now and checked again on a later
            // scroll event.
            if (fundAssetManagerItemView.stateIsChanged() && fundAssetManagerItemView.isShownInScrollView()) {
                fundAssetManagerItemView.showWithAnimation();
            }
        }
    }
}
