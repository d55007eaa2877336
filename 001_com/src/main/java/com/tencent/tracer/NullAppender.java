/*
 * A tracer that discards everything, because its doWrite does nothing; INSTANCE is a shared
 * ready-made one.
 */
package com.tencent.tracer;

public final class NullAppender extends AbstractTracer
{
    public static final NullAppender INSTANCE = new NullAppender();

    @Override
    protected final void doWrite(int priority, Thread thread, long currentTime, String tag, String msg, Throwable tr)
    {
    }
}
