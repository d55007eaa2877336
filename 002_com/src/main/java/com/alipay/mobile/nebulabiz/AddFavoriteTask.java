/*
 * Runs on the main thread after the image size is known and passes the task's parameter map, as
 * the only entry of a new list, to the task's favorite service.
 */
package com.alipay.mobile.nebulabiz;

import java.util.ArrayList;
import java.util.List;

final class AddFavoriteTask implements Runnable {
    final FavoriteImageCallback task;

    AddFavoriteTask(FavoriteImageCallback task) {
        this.task = task;
    }

    @Override
    public final void run() {
        List arrayList = new ArrayList();
        arrayList.add(task.task.params);
        // Without a service the favorite is dropped and no callback fires.
        if (task.task.service != null) {
            task.task.service.addToFavorite(task.task.callback, arrayList);
        }
    }
}
