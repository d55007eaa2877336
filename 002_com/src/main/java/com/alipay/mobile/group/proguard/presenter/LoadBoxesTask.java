/*
 * Reads the presenter's scene-code boxes and the friend boxes from GroupBoxManager, then hands
 * both lists to LoadBoxesResultTask.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;

import java.util.List;

final class LoadBoxesTask implements Runnable {
    final GroupBoxPresenter presenter;

    LoadBoxesTask(GroupBoxPresenter groupBoxPresenter) {
        this.presenter = groupBoxPresenter;
    }

    public final void run() {
        List<GroupBox> boxes = GroupBoxManager.getInstance().loadBoxes(this.presenter.sceneCode);
        // boxes of item type "68" are shown as the friend box
        List<GroupBox> friendBox = GroupBoxManager.getInstance().loadBoxes("68");
        // Both loads run on the thread that runs this task; the results are posted to the
        // presenter's handler for delivery to the view.
        this.presenter.handler.post(new LoadBoxesResultTask(this, boxes, friendBox));
    }
}
