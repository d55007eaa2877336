/*
 * Named transition between two states with an optional animation. StateNode sets running while
 * this transition is pending and reversing when the opposite transition is requested, and clears
 * both when it ends.
 */
package com.alibaba.ais.vrplayer.ui.node;

import com.alibaba.ais.vrplayer.ui.AbstractAnimation;

public class StateNode$StateTransition {
    final StateNode owner;
    public final StateNode.State fromState;
    public final StateNode.State toState;
    public final String transitionName;
    AbstractAnimation animation;
    boolean running;
    boolean reversing;

    StateNode$StateTransition(StateNode owner, StateNode.State fromState, StateNode.State toState, String transitionName, AbstractAnimation animation) {
        this.owner = owner;
        this.fromState = fromState;
        this.toState = toState;
        this.transitionName = transitionName;
        this.animation = animation;
    }
}
