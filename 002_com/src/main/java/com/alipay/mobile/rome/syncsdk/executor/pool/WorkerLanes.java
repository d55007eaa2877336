/*
 * Holds a fixed number of lanes built once in the constructor and assigns each digest to one of
 * them, recording it in that lane's pending list.
 */
package com.alipay.mobile.rome.syncsdk.executor.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作车道集合
 */
final class WorkerLanes {

    private final List lanes;

    WorkerLanes(int threadSize, String name) {
        this.lanes = new ArrayList();

        for (int i = 0; i < threadSize; i++) {
            lanes.add(new WorkerLane(this, i, name));
        }
    }

    /**
     * Sticky first, then least loaded: a lane already holding the digest wins; otherwise the first
     * lane with no pending entries, else the one with the fewest, earliest on ties. With pending
     * sizes 2, 1, 3 a new digest goes to the second lane. Locking on this makes choosing and
     * adding one step against other selectLane callers.
     */
    final WorkerLane selectLane(String digest) {
        synchronized (this) {
            WorkerLane laneSelected = null;
            for (Object lane : lanes) {
                if (((WorkerLane) lane).pending.contains(digest)) {
                    laneSelected = (WorkerLane)lane;
                    break;
                }
            }
            // 需要分配新任务，找个最空闲的车道给它得了
            if (laneSelected == null) {
                int min = 0;
                WorkerLane workerLane = null;
                for (Object lane : lanes) {
                    workerLane  = (WorkerLane)lane;
                    int size = workerLane.pending.size();
                    if (size <= 0) { // 发现空闲车道，立刻结束分配
                        laneSelected = workerLane;
                        break;
                    }
                    if (min == 0 || size < min) {
                        min = size;
                        laneSelected = workerLane;
                    }
                }
            }
            laneSelected.pending.add(digest);
            return laneSelected;
        }
    }
}
