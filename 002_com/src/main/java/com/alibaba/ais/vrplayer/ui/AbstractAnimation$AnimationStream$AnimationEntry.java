package com.alibaba.ais.vrplayer.ui;

/**
 * No equals or hashCode override, so entries compare by identity.
 */
final class AbstractAnimation$AnimationStream$AnimationEntry {
    // number of dependencies still to be ordered before this entry
    int remainingDeps;
    final AbstractAnimation animation;
    // start offset of the animation within the stream
    long offset;

    AbstractAnimation$AnimationStream$AnimationEntry(AbstractAnimation animation) {
        this.animation = animation;
    }
}
