/*
 * Submits a favorite on the main thread once the image size is known, wrapping the task's
 * parameter map as the only list element passed to the favorite service.
 */
package com.alipay.mobile.nebulabiz;

import java.util.ArrayList;
import java.util.List;

final class AddFavoriteRunnable implements Runnable {
    final FavoriteImageCallback imageCallback;

    AddFavoriteRunnable(FavoriteImageCallback favoriteImageCallback) {
        this.imageCallback = favoriteImageCallback;
    }

    @Override
    public final void run() {
        final List arrayList = new ArrayList<>();
        arrayList.add(this.imageCallback.task.params);
        // With no service, nothing is submitted and no result toast follows.
        if (this.imageCallback.task.service == null) {
            return;
        }
        this.imageCallback.task.service.addToFavorite(this.imageCallback.task.callback, arrayList);
    }
}
