/*
 * Runnable run on the render thread during onDrawFrame that drops the node from the manager's
 * top-level list and logs whether it was present. The attached flag was already cleared by
 * UIManager.removeNode, so this task only edits the list.
 */
package com.alibaba.ais.vrplayer.ui;

import com.alibaba.ais.vrplayer.util.VRLog;

final class RemoveNodeTask implements Runnable {
    final AbstractNode node;
    final UIManager manager;
    
    RemoveNodeTask(UIManager manager, AbstractNode node) {
        this.manager = manager;
        this.node = node;
    }

    public final void run() {
        boolean result = this.manager.nodes.remove(this.node);
        VRLog.info("UIManger.removeUINode{%s}.result{%s}", new Object[]{this.node, (result)});
    }
}
