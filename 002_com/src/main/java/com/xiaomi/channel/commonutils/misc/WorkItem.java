/*
 * Unit of work run by WorkQueue, whose start and end hooks do nothing by default.
 */
package com.xiaomi.channel.commonutils.misc;

public abstract class WorkItem {
    public abstract void execute();

    public void onStart() {
    }

    public void onEnd() {
    }
}
