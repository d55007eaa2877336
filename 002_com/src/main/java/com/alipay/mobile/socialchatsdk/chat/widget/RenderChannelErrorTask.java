package com.alipay.mobile.socialchatsdk.chat.widget;

/**
 * Posted to the UI thread by SocialFrontPayChannelFragment_.renderChannelError; runs the base
 * implementation there.
 */
final class RenderChannelErrorTask implements Runnable {
    final SocialFrontPayChannelFragment_ fragment;

    RenderChannelErrorTask(SocialFrontPayChannelFragment_ socialFrontPayChannelFragment_) {
        this.fragment = socialFrontPayChannelFragment_;
    }

    @Override
    public final void run() {
        SocialFrontPayChannelFragment_.callSuperRenderChannelError(this.fragment);
    }
}
