package com.alipay.mobile.socialchatsdk.chat.widget;

/**
 * Posted to the UI thread by SocialFrontPayChannelFragment_.selectChannel; runs the base
 * implementation there.
 */
final class SelectChannelTask implements Runnable {
    final SocialFrontPayChannelFragment_ fragment;

    SelectChannelTask(SocialFrontPayChannelFragment_ socialFrontPayChannelFragment_) {
        this.fragment = socialFrontPayChannelFragment_;
    }

    @Override
    public final void run() {
        SocialFrontPayChannelFragment_.callSuperSelectChannel(this.fragment);
    }
}
