/*
 * Runnable run on the render thread during onDrawFrame that removes one occurrence of the
 * animation from the manager's list; it does nothing if the animation is absent.
 */
package com.alibaba.ais.vrplayer.ui;

final class RemoveAnimationTask implements Runnable {
    final AbstractAnimation animation;
    final UIManager manager;
    
    RemoveAnimationTask(UIManager manager, AbstractAnimation animation) {
        this.manager = manager;
        this.animation = animation;
    }

    public final void run() {
        manager.animations.remove(this.animation);
    }
}
