/*
 * Stand-in for the trace policy of another maker's log tracer library (not served here).
 * Only the member the project calls: the default policy a tracer starts with.
 */
package com.tencent.tracer;

public final class TracePolicy {
    public static final TracePolicy DEFAULT = new TracePolicy();
}
