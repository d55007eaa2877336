/*
 * Runnable that UIManager.addAnimation posts and that onDrawFrame runs on the render thread, where
 * it adds the animation to the manager's list unless it is already there, so repeated posts don't
 * double-update an animation.
 */
package com.alibaba.ais.vrplayer.ui;

final class AddAnimationTask implements Runnable {
    
    final AbstractAnimation animation;
    final UIManager manager;

    AddAnimationTask(UIManager manager, AbstractAnimation animation) {
        this.manager = manager;
        this.animation = animation;
    }

    public final void run() {
        
        if (!manager.animations.contains(animation)){
            manager.animations.add(animation);
        }
    }
}
