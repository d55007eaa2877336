package com.alipay.android.phone.wallet.profileapp.actions;

final class NeverFollowTask implements Runnable {
    final ProfileListController owner;

    NeverFollowTask(ProfileListController profileListController) {
        this.owner = profileListController;
    }

    public final void run() {
        // Passes the profile user id and login id (the alipay account) from the activity to
        // neverFollowFeedPublisher.
        this.owner.feedDetailService.neverFollowFeedPublisher(this.owner.activity.userId, this.owner.activity.loginId);
    }
}
