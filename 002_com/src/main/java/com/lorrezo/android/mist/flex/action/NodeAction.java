/*
 * Handler for a named node action, looked up by name().
 */
package com.lorrezo.android.mist.flex.action;

import com.lorrezo.android.mist.flex.event.NodeEvent;

public interface NodeAction {
    void invoke(NodeEvent event, String action, Object data);

    String name();
}
