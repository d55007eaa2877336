/*
 * Stand-in for the template engine's event filter: the set of action names a plugin declares it
 * handles. Only the members the project's plugins use.
 */
package com.alipay.android.app.birdnest.event;

import java.util.LinkedHashSet;
import java.util.Set;

public class BNEventFilter {
    private final Set<String> actions = new LinkedHashSet<String>();

    public void addAction(String action) {
        if (action != null) {
            actions.add(action);
        }
    }
}
