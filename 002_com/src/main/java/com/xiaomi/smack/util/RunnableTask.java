/*
 * Adapts a plain Runnable to the WorkItem type so it can be posted to a WorkQueue; execute simply
 * runs it.
 */
package com.xiaomi.smack.util;

import com.xiaomi.channel.commonutils.misc.WorkItem;

final class RunnableTask extends WorkItem {
    final Runnable runnable;
    RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
