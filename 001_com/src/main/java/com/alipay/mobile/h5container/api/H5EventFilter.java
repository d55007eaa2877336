package com.alipay.mobile.h5container.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The set of actions a plugin handles; an event passes the filter when its action is listed.
 */
public class H5EventFilter {

    private final List<String> actions = new ArrayList<String>();

    public void addAction(String action) {
        if (action != null && !actions.contains(action)) {
            actions.add(action);
        }
    }

    /** Adds every action of the list. */
    public void setEventsList(List<String> events) {
        if (events == null) {
            return;
        }
        for (String action : events) {
            addAction(action);
        }
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    public Iterator<String> actionIterator() {
        return actions.iterator();
    }
}
