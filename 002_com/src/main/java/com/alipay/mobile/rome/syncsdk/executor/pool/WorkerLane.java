/*
 * One dispatch lane: a single-thread scheduled executor plus a synchronized list holding one entry
 * per outstanding task digest, duplicates included, which WorkerLanes reads to route and balance
 * work.
 */
package com.alipay.mobile.rome.syncsdk.executor.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 工作车道
 */
final class WorkerLane {

    final WorkerLanes owner;
    final List pending;
    final ScheduledExecutorService executor;

    WorkerLane(WorkerLanes lanes, int i, String name) {
        this.owner = lanes;
        this.pending = Collections.synchronizedList(new ArrayList());
        this.executor = ThreadPoolUtils.newScheduledExecutor(1, name + "-" + i);
    }
}
