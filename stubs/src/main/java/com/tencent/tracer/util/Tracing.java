/*
 * Stand-in for the level constants of another maker's log tracer library (not served here).
 * Only the member the project calls: whether a level filter lets a record's level through.
 */
package com.tencent.tracer.util;

public final class Tracing {
    public static final class LogLevels {
        /** The levels are single bits, so a filter lets a level through when it holds all of its bits. */
        public static boolean contains(int filter, int level) {
            return (filter & level) == level;
        }
    }
}
