package com.alipay.android.phone.wallet.profileapp.actions;

final class NeverFollowTask implements Runnable {
    final ProfileListController owner;

    NeverFollowTask(ProfileListController profileListController) {
        this.owner = profileListController;
    }

    public final void run() {
        // Passes headTipExposed and headImageExposed from the activity to
        // neverFollowFeedPublisher.
        this.owner.feedDetailService.neverFollowFeedPublisher(this.owner.activity.headTipExposed, this.owner.activity.headImageExposed);
    }
}
