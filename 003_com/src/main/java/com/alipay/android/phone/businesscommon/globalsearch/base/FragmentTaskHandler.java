/*
 * Handler that runs the owning fragment's queued tasks in posting order whenever a message
 * arrives, whatever the message holds.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.os.Handler;
import android.os.Message;

final class FragmentTaskHandler extends Handler {

    final BaseSearchFragment fragment;

    FragmentTaskHandler(BaseSearchFragment baseSearchFragment) {
        this.fragment = baseSearchFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Stops as soon as the fragment has no activity and leaves the remaining tasks queued for
        // a later message.
        while (!this.fragment.taskQueue.isEmpty() && this.fragment.getActivity() != null) {
            this.fragment.taskQueue.poll().task.run();
        }
    }
}
