/*
 * Runs on a background thread and moves one fragment's queued DelayedTasks to the UI thread,
 * stopping as soon as the queue empties or the fragment has no activity.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import com.alipay.android.phone.ThreadHandler;

final class TaskQueueRunner implements Runnable {
    final BaseSearchFragment owner;

    TaskQueueRunner(BaseSearchFragment owner) {
        this.owner = owner;
    }

    public final void run() {
        int delay;

        while (!owner.pendingTasks.isEmpty() && owner.getActivity() != null && owner.pendingTasks != null) {
            delay = 0;

            DelayedTask task = (DelayedTask) owner.pendingTasks.poll();
            if (task.delayMillis > 0) {
                long passTime = System.currentTimeMillis() - task.postTime;
                if (passTime < task.delayMillis) {
                    // Only the unspent part of the delay is kept: 500 ms requested with 200 ms
                    // passed gives 300. Once the delay has already passed, the task is posted at
                    // once.
                    delay = (int) (task.delayMillis - passTime);
                }
            }
            ThreadHandler.getInstance().addUiTask("fragment-task", task.task, delay);
        }
    }

}
