package com.alipay.mobile.socialchatsdk.chat.widget;

/**
 * Posted to the UI thread by SocialFrontPayChannelFragment_.renderBankPay; runs the base
 * implementation there.
 */
final class RenderBankPayTask implements Runnable {
    final SocialFrontPayChannelFragment_ fragment;

    RenderBankPayTask(SocialFrontPayChannelFragment_ socialFrontPayChannelFragment_) {
        this.fragment = socialFrontPayChannelFragment_;
    }

    @Override
    public final void run() {
        SocialFrontPayChannelFragment_.callSuperRenderBankPay(this.fragment);
    }
}
