/*
 * Runnable that UIManager.addNode posts and that onDrawFrame runs on the render thread. It
 * activates the node only when the manager has a root node, adds it to the top-level node list,
 * and marks it attached. A node already in the list is left untouched, so posting the same node
 * twice adds it once.
 */
package com.alibaba.ais.vrplayer.ui;

import com.alibaba.ais.vrplayer.util.VRLog;

final class AddNodeTask implements Runnable {
    
    final AbstractNode node;
    final UIManager manager;
    
    AddNodeTask(UIManager manager, AbstractNode node) {
        this.manager = manager;
        this.node = node;
    }

    public final void run() {
        if (!manager.nodes.contains(this.node)) {
            this.node.setActive(manager.hasRootNode());
            manager.nodes.add(this.node);
            this.node.attached = true;
            VRLog.info("UIManger.addUINode{%s}", new Object[]{this.node});
        }
    }
}
