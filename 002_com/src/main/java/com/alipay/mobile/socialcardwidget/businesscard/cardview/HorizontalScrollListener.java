/*
 * Scroll listener for the friends-recommend horizontal list. It logs a firstSlide behavior only
 * while the static hasSlided flag is false. It also tracks scroll-state changes on the card: it
 * records the start time when scrolling leaves idle and calls onScrollStopped when it returns to
 * idle.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import com.alipay.mobile.antui.basic.AUHorizontalListView;

final class HorizontalScrollListener implements AUHorizontalListView.OnScrollListener {
    final SocialFriendsRecommend friendsRecommend;

    HorizontalScrollListener(SocialFriendsRecommend socialFriendsRecommend) {
        this.friendsRecommend = socialFriendsRecommend;
    }

    @Override
    public final void onScroll(AUHorizontalListView aUHorizontalListView, int i, int i2, int i3) {
        if (!SocialFriendsRecommend.hasSlided) {
            SocialFriendsRecommend.onFirstSlide();
            SocialFriendsRecommend.logBehavior(this.friendsRecommend, null, "firstSlide");
        }
    }

    @Override
    public final void onScrollStateChanged(AUHorizontalListView aUHorizontalListView, int i) {
        // State 0 is idle. scrollState is written last so each call compares against the previous
        // state.
        if (i == 0 && this.friendsRecommend.scrollState != 0) {
            SocialFriendsRecommend.onScrollStopped(this.friendsRecommend);
        } else if (i != 0 && this.friendsRecommend.scrollState == 0) {
            this.friendsRecommend.scrollStartTime = System.currentTimeMillis();
        }
        this.friendsRecommend.scrollState = i;
    }
}
