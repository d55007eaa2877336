/*
 * Click handler that asks the fragment's cashier to start adding a bank card for the fragment's
 * current user and its business product.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AddCardClickListener implements View.OnClickListener {
    final SocialFrontPayChannelFragment fragment;

    AddCardClickListener(SocialFrontPayChannelFragment socialFrontPayChannelFragment) {
        this.fragment = socialFrontPayChannelFragment;
    }

    @Override
    public final void onClick(View view) {
        //调用添加银行卡服务
        try {
            // When the user id is null, nothing is called and the click has no effect.
            if(fragment.userInfo.getUserId() != null){
                fragment.cashier.callCashierServiceAddCard(fragment.userInfo.getUserId(), fragment.bizProduct);
            }
        } catch (Exception e) {
            // Any exception, including one from a null userInfo or cashier, is logged here and not
            // thrown back into the view's click dispatch.
            LoggerFactory.getTraceLogger().error("FrontPayChannelFragment", e);
        }
    }
}
