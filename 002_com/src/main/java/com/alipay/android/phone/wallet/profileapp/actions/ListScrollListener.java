/*
 * Starts loading the next page when the user scrolls to the end of the feed. onScroll records
 * whether the last visible item has reached the total while more pages exist. The next
 * scroll-state change then starts the load if none is running. Starting it marks the controller as
 * loading, shows the footer's loading state and sends UI message 2.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class ListScrollListener implements OnScrollListener {
    final ProfileListController owner;
    private boolean scrollPending = false;
    private boolean scrolled = false;

    ListScrollListener(ProfileListController profileListController) {
        this.owner = profileListController;
    }

    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        this.scrolled = true;
        // Example: first item 10 plus 8 visible gives 18 of 18 items, which with hasMore set marks
        // a pending load; 17 of 18 does not.
        if (!this.owner.hasMore || i + i2 < i3) {
            this.scrollPending = false;
        } else {
            this.scrollPending = true;
        }
    }

    public final void onScrollStateChanged(AbsListView absListView, int i) {
        SocialLogger.info("pfap_", "onScrollStateChanged " + this.scrollPending);
        if (this.scrolled && this.scrollPending) {
            this.scrollPending = false;
            // Blocks a second request while one is running; the pending flag is cleared in either
            // case.
            if (!this.owner.loading) {
                this.owner.loading = true;
                this.owner.updateFooter(0);
                this.owner.activity.sendUiMessage(2);
                this.scrolled = false;
                return;
            }
            return;
        }
        // State 0 is SCROLL_STATE_IDLE, where both flags are reset.
        if (i == 0) {
            this.scrollPending = false;
            this.scrolled = false;
        }
    }
}
