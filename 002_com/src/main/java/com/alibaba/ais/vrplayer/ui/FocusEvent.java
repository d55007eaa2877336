/*
 * Immutable focus event sent from AbstractNode.update: toString maps action 1 to enter, 2 to move
 * and 3 to leave; any other value prints as unknown.
 */
package com.alibaba.ais.vrplayer.ui;

public class FocusEvent {
    
    public final int action;
    public final long timestamp;

    public FocusEvent(int action, long timestamp) {
        this.action = action;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        String actionStr = "unknown";
        if (1 == this.action) {
            actionStr = "enter";
        }
        else if (2 == this.action) {
            actionStr = "move";
        }
        else if (3 == this.action) {
            actionStr = "leave";
        }
        return String.format("action:%s", new Object[]{actionStr});
    }
}
