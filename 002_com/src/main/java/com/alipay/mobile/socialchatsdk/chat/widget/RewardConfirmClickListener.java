/*
 * Confirm-button click handler that logs a click event, including whether the reward activity
 * shows a random amount, and then starts cashier payment.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.view.View;

import com.alipay.mobile.socialchatsdk.chat.ui.SocialRewardActivity_;
import com.alipay.mobile.socialchatsdk.chat.util.Util;

final class RewardConfirmClickListener implements View.OnClickListener {
    final SocialFrontPayChannelFragment fragment;

    RewardConfirmClickListener(SocialFrontPayChannelFragment socialFrontPayChannelFragment) {
        this.fragment = socialFrontPayChannelFragment;
    }

    @Override
    public final void onClick(View view) {
        // The cast means this listener only works while the fragment is attached to a
        // SocialRewardActivity_.
        Util.SPM_CLICK(view, ((SocialRewardActivity_) fragment.getActivity()).isRandomAmountShown());
        fragment.startCashierPay();
    }
}
