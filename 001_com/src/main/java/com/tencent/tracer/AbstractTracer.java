/*
 * Base for log sinks: log filters each record by the enabled flag and a level mask, and passes the
 * records it keeps to the subclass's doWrite.
 */
package com.tencent.tracer;

import com.tencent.tracer.util.Tracing.LogLevels;

public abstract class AbstractTracer
{
    private volatile boolean enabled;
    volatile int level;
    TracePolicy policy;

    public AbstractTracer()
    {
        this(TracePolicy.DEFAULT);
    }

    public AbstractTracer(TracePolicy policy)
    {
        enabled = true;
        this.policy = TracePolicy.DEFAULT;
        // The default level mask, tested against each record's level by LogLevels.contains.
        level = 63;
        enabled = true;
        this.policy = policy;
    }

    protected abstract void doWrite(int level, Thread thread, long currentTs, String tag, String msg, Throwable tr);

    public final void log(int level, Thread thread, long currentTs, String tag, String msg, Throwable tr)
    {
        // Records that are filtered out never reach doWrite; all others go through with their
        // arguments unchanged.
        if (!enabled || !LogLevels.contains(this.level, level))
        {
            return;
        }
        else
        {
            doWrite(level, thread, currentTs, tag, msg, tr);
            return;
        }
    }
}
