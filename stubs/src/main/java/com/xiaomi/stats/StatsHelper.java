// Stand-in for the stats helper of a phone maker's push SDK (outside SDK; its stats server is not
// reached here, so events are kept in memory). Only the members the project calls.
package com.xiaomi.stats;

import com.xiaomi.push.thrift.StatsEvent;

import java.util.ArrayList;
import java.util.List;

public class StatsHelper {
    private static final StatsHelper INSTANCE = new StatsHelper();
    private static final ErrorTracker ERROR_TRACKER = new ErrorTracker();
    private final List<StatsEvent> events = new ArrayList<StatsEvent>();

    /** Keeps the last connection error. */
    public static class ErrorTracker {
        private Throwable lastError;

        public Throwable getLastError() {
            return this.lastError;
        }
    }

    public static StatsHelper getInstance() {
        return INSTANCE;
    }

    public static ErrorTracker getErrorTracker() {
        return ERROR_TRACKER;
    }

    public StatsEvent createEvent() {
        return new StatsEvent();
    }

    public void addEvent(StatsEvent event) {
        synchronized (this.events) {
            this.events.add(event);
        }
    }
}
