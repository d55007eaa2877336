/*
 * Carries out one menu choice for a group box; GroupBoxMenuListener creates it and runs it on the
 * presenter's executor. Ids 1 and 2 each submit a further task to that same executor, one that
 * tops the box or one that cancels its top. Id 3 asks the presenter to refresh the box, and any
 * other id does nothing.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.presenter.GroupBoxPresenter;
import com.alipay.mobile.group.proguard.presenter.GroupBoxTopCancelTask;
import com.alipay.mobile.group.proguard.presenter.GroupBoxTopTask;

/**
 * Runs the chosen context menu action for a group box.
 */
final class GroupBoxMenuAction implements Runnable {
    final int action;
    final GroupBoxMenuListener listener;

    GroupBoxMenuAction(GroupBoxMenuListener listener, int action) {
        this.listener = listener;
        this.action = action;
    }

    @Override
    public final void run() {
        // The ids come from the menu items built in GroupBoxLongClickListener, so the two sets
        // must stay in step.
        switch (action) {
            case 1: { // top
                GroupBoxPresenter presenter = listener.owner.activity.presenter;
                GroupBox box = listener.box;
                presenter.getExecutor().execute(new GroupBoxTopTask(presenter, box));
                break;
            }
            case 2: { // untop
                GroupBoxPresenter presenter = listener.owner.activity.presenter;
                GroupBox box = listener.box;
                presenter.getExecutor().execute(new GroupBoxTopCancelTask(presenter, box));
                break;
            }
            case 3: // delete
                listener.owner.activity.presenter.refreshBox(listener.box);
                break;
            default:
                break;
        }

    }
}
