/*
 * Delivers the box lists read by LoadBoxesTask to the GroupBoxView. It is posted to the
 * presenter's handler, so the view calls run on that handler's thread.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.f.GroupBoxView;

import java.util.List;

final class LoadBoxesResultTask implements Runnable {
    final List boxes;
    final List friendBoxes;
    final LoadBoxesTask loader;

    LoadBoxesResultTask(LoadBoxesTask loadBoxesTask, List boxes, List friendBoxes) {
        this.loader = loadBoxesTask;
        this.boxes = boxes;
        this.friendBoxes = friendBoxes;
    }

    public final void run() {
        // Each view call checks again that the view is not null; the main box list is passed as
        // loaded, even when null or empty.
        if (this.loader.presenter.view != null) {
            ((GroupBoxView) this.loader.presenter.view).onGroupBoxesLoaded(this.boxes);
        }
        // Only the first friend box is shown; a null or empty friend list makes the view receive
        // null instead.
        if (this.loader.presenter.view != null && this.friendBoxes != null && this.friendBoxes.size() > 0) {
            LogCatLog.d("GroupBoxPresenter.class", "friendBox = " + this.friendBoxes.get(0));
            ((GroupBoxView) this.loader.presenter.view).onGroupBoxLoaded((GroupBox) this.friendBoxes.get(0));
        } else if (this.loader.presenter.view != null) {
            ((GroupBoxView) this.loader.presenter.view).onGroupBoxLoaded(null);
        }
    }
}
