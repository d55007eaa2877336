/*
 * Plays the selection animation on the grid cell for an adapter position, if that cell is on
 * screen.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.mobile.beehive.photo.view.PhotoGrid;

/**
 * Run selection animation.
 */
final class SelectionAnimationRunnable implements Runnable {
    final PhotoSelectActivity activity;
    final int position;

    SelectionAnimationRunnable(PhotoSelectActivity activity,int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Grid children cover only the visible rows, so position 12 with first visible position 10
        // gives child 2. Off-screen positions yield no child, which is why the null check is
        // needed.
        int whichChildAt = position - activity.gvPhoto.getFirstVisiblePosition();

        final PhotoGrid photoGrid = (PhotoGrid) activity.gvPhoto.getChildAt(whichChildAt);
        if (photoGrid != null) {
            photoGrid.animateSelection();
        }
    }

}
