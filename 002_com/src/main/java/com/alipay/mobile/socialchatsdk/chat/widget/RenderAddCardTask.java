package com.alipay.mobile.socialchatsdk.chat.widget;

/**
 * Posted to the UI thread by SocialFrontPayChannelFragment_.renderAddCard; runs the base
 * implementation there.
 */
final class RenderAddCardTask implements Runnable {
    final SocialFrontPayChannelFragment_ fragment;

    RenderAddCardTask(SocialFrontPayChannelFragment_ socialFrontPayChannelFragment_) {
        this.fragment = socialFrontPayChannelFragment_;
    }

    @Override
    public final void run() {
        SocialFrontPayChannelFragment_.callSuperRenderAddCard(this.fragment);
    }
}
