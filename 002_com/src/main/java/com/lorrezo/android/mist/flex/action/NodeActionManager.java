/*
 * Registry mapping action names to NodeAction handlers; invoke passes the event to the handler
 * registered under the action name and does nothing when none is.
 */
package com.lorrezo.android.mist.flex.action;

import com.lorrezo.android.mist.flex.event.NodeEvent;

import java.util.HashMap;
import java.util.Map;

public class NodeActionManager {
    Map nodeActionMap = new HashMap();

    public void invoke(NodeEvent event, String action, Object param) {
        NodeAction nodeAction = (NodeAction) nodeActionMap.get(action);
        if (nodeAction != null) {
            nodeAction.invoke(event, action, param);
        }


    }

    public boolean isActionRegistered(String action) {
        return nodeActionMap.containsKey(action);
    }

    public void registerAction(NodeAction nodeAction) {
        // The first handler for a name wins; later ones with the same name and null handlers are
        // ignored.
        if (nodeAction != null && !nodeActionMap.containsKey(nodeAction.name())) {
            nodeActionMap.put(nodeAction.name(), nodeAction);
        }
    }
}
