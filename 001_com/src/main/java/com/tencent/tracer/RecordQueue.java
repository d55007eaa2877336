/*
 * Pairs a ConcurrentLinkedQueue with an AtomicInteger counter. reset empties both, and iterator
 * hands out the queue's weakly consistent iterator.
 */
package com.tencent.tracer;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RecordQueue implements Iterable
{
    ConcurrentLinkedQueue queue;
    AtomicInteger count;

    public RecordQueue()
    {
        queue = null;
        count = null;
        queue = new ConcurrentLinkedQueue();
        count = new AtomicInteger(0);
    }

    public final void reset()
    {
        queue.clear();
        // The counter is separate from the queue, so it must be zeroed along with it.
        count.set(0);
    }

    @Override
    public Iterator iterator()
    {
        return queue.iterator();
    }
}
