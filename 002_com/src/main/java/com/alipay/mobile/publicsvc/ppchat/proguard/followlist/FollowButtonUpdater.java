/*
 * Main-thread step posted by FollowButtonReceiver that sets the follow button's label:
 * extraKeys[0] of the owning AdRefreshReceiver after a follow, extraKeys[1] after an unfollow, so
 * that array needs at least two entries.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.widget.TextView;

final class FollowButtonUpdater implements Runnable {
    final TextView view;
    final boolean isFollow;
    final FollowButtonReceiver receiver;

    FollowButtonUpdater(FollowButtonReceiver followButtonReceiver, TextView textView, boolean z) {
        this.receiver = followButtonReceiver;
        this.view = textView;
        this.isFollow = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = this.view;
        boolean z = this.isFollow;
        FollowButtonReceiver followButtonReceiver = this.receiver;
        textView.setText(z ? followButtonReceiver.owner.extraKeys[0] : followButtonReceiver.owner.extraKeys[1]);
    }
}
