/*
 * Menu selection listener that asks the activity's publish service to jump to the publish entry at
 * the chosen position, passing the activity's bundle.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;

final class PublishedJumpSelectListener implements ItemChoiceSelectListener {
    final PublishedTransparentActivity activity;

    PublishedJumpSelectListener(PublishedTransparentActivity publishedTransparentActivity) {
        this.activity = publishedTransparentActivity;
    }

    public final void onItemClick(int position) {
        this.activity.mPublishService.jump2Published(position, this.activity.mBundle);
    }
}
