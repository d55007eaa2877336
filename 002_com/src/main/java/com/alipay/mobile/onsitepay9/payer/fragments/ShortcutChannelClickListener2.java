/*
 * Switches the fragment to a shortcut pay channel on click. It passes the captured channel mode to
 * BarcodePayFragment.access$9400 and then to access$9800. It then logs two click events tagged
 * with the channel's fixed name, and reports a promo switch if the shortcut promo text is showing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ShortcutChannelClickListener2 implements View.OnClickListener {
    final BarcodePayFragment this$0;
    final OspPayChannelMode val$channelMode;

    ShortcutChannelClickListener2(BarcodePayFragment barcodePayFragment, OspPayChannelMode ospPayChannelMode) {
        this.this$0 = barcodePayFragment;
        this.val$channelMode = ospPayChannelMode;
    }

    public final void onClick(View view) {
        LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "switch to shortcut channel");
        BarcodePayFragment.access$9400(this.this$0, this.val$channelMode);
        BarcodePayFragment.access$9800(this.this$0, this.val$channelMode);
        // The name is looked up once and shared by both click logs.
        String fixedChannelName = OspHelpUtils.getFixedChannelName(this.this$0.activity, this.val$channelMode);
        BehaviorLogUtils.logClickView(this.this$0, "a16.b63.c193.d3216", "", fixedChannelName);
        BehaviorLogUtils.logClickView(this.this$0, "a16.b63.c193.d3935_232", "", fixedChannelName);
        // 0 is View.VISIBLE; promo text that is invisible or gone skips the promo report.
        if (this.this$0.shortcutPromoText.getVisibility() == 0) {
            OnsitepayActions.onShortcutPromoSwitch(this.this$0);
        }
    }
}
