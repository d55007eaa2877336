/*
 * Handles the retry and cancel actions on the failed-publish bar. Retry empties the stored pending
 * feed ids, feeds and cards for this group, saves them, reloads from cache and hides the bar. When
 * nothing is left it shows the empty state. Cancel reloads the community info and hides the bar.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

import com.alipay.mobile.group.proguard.community.PendingFeeds;
import com.alipay.mobile.group.proguard.presenter.CommunityPresenter;
import com.alipay.mobile.group.view.widget.FailActionListener;

final class PubFailActionListener implements FailActionListener {
    final GroupHomeActivity activity;

    PubFailActionListener(GroupHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        CommunityPresenter presenter = activity.presenter;
        String communityId = activity.groupId;
        // The pending feeds are loaded and saved with the same community id and cache service, so
        // the emptied lists replace the stored ones.
        PendingFeeds pendingFeeds = PendingFeeds.load(communityId, presenter.getCacheService());
        if (pendingFeeds != null) {
            if (pendingFeeds.ids != null) {
                pendingFeeds.ids.clear();
            }

            if (pendingFeeds.feeds != null) {
                pendingFeeds.feeds.clear();
            }

            if (pendingFeeds.cards != null) {
                pendingFeeds.cards.clear();
            }
            pendingFeeds.save(communityId, presenter.getCacheService());
        }

        // The reload runs after the save, so it reads the cache without the dropped pending items.
        presenter.loadFromCache(communityId);
        activity.pubFailView.setVisibility(View.GONE);
        // With an empty adapter, the footer is removed before the no-groups view is shown.
        if (activity.adapter.isEmpty()) {
            activity.adapter.removeFooter();
            activity.showNoGroups();
        }
    }

    @Override
    public final void onCancel() {
        activity.presenter.loadCommunityInfo(activity.groupId);
        activity.pubFailView.setVisibility(View.GONE);
    }
};
