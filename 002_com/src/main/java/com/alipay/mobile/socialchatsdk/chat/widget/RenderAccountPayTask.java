package com.alipay.mobile.socialchatsdk.chat.widget;

/**
 * Posted to the UI thread by SocialFrontPayChannelFragment_.renderAccountPay; runs the base
 * implementation there.
 */
final class RenderAccountPayTask implements Runnable {
    final SocialFrontPayChannelFragment_ fragment;

    RenderAccountPayTask(SocialFrontPayChannelFragment_ socialFrontPayChannelFragment_) {
        this.fragment = socialFrontPayChannelFragment_;
    }

    @Override
    public final void run() {
        SocialFrontPayChannelFragment_.callSuperRenderAccountPay(this.fragment);
    }
}
