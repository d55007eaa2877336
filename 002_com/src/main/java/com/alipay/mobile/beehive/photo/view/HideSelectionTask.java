/*
 * Runnable that hides a PhotoGrid's selection text with GONE, so it also gives up its layout
 * space.
 */
package com.alipay.mobile.beehive.photo.view;

import android.view.View;

final class HideSelectionTask implements Runnable {
    final PhotoGrid grid;

    HideSelectionTask(PhotoGrid photoGrid) {
        grid = photoGrid;
    }

    public final void run() {
        grid.tvSelection.setVisibility(View.GONE);
    }
}
