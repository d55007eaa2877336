/*
 * Posted through mainHandler by StageLoadTask. It hands the locally stored stage apps to the
 * activity's popMenuTemplate.refreshView.
 */
package com.alipay.mobile.pubsvc.ui;

import java.util.List;

final class StageRefreshTask implements Runnable {
    final List stageApps;
    final StageLoadTask owner;

    StageRefreshTask(StageLoadTask stageLoadTask, List list) {
        this.owner = stageLoadTask;
        this.stageApps = list;
    }

    public final void run() {
        this.owner.activity.popMenuTemplate.refreshView(this.stageApps);
    }
}
