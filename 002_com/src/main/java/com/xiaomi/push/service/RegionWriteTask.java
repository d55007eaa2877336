/*
 * Passes owner.j and the region to a_2.access$8800, sets owner.p, and wakes every thread waiting
 * on owner.h. If the whole span since currentTime exceeds the threshold, it records a
 * region_write_late event through bf.a.
 */
package com.xiaomi.push.service;

import com.xiaomi.push.service.module.PushChannelRegion;

final class RegionWriteTask implements Runnable {
    final PushChannelRegion region;
    final long currentTime;
    final int slowRegionWriteThreshold;
    final a_2 owner;

    RegionWriteTask(final a_2 owner, final PushChannelRegion region, final long currentTime, final int slowRegionWriteThreshold) {
        this.owner = owner;
        this.region = region;
        this.currentTime = currentTime;
        this.slowRegionWriteThreshold = slowRegionWriteThreshold;
    }

    @Override // java.lang.Runnable
    public final void run() {
        a_2.access$8800(this.owner, this.owner.j, this.region);
        // p is set before notifyAll, so waiters that recheck it after waking see it set.
        this.owner.p = true;
        synchronized (this.owner.h) {
            this.owner.h.notifyAll();
        }
        // Elapsed time counts from the constructor's currentTime, so any delay before the task
        // started is included. For example, a start of 1000, an end of 1600 and a threshold of 500
        // report "600".
        long tmp = System.currentTimeMillis() - this.currentTime;
        // report writes that took longer than the threshold
        if (tmp > ((long) this.slowRegionWriteThreshold)) {
            bf.a(this.owner.j, "category_region_read", "region_write_late", 1L, String.valueOf(tmp));
        }
    }
}
