/*
 * Fluent collector for one transition of a given node. The setters return the builder for
 * chaining, and build stores a new transition in the node's map under its name, replacing any
 * earlier transition with the same name.
 */
package com.alibaba.ais.vrplayer.ui.node;

import com.alibaba.ais.vrplayer.ui.AbstractAnimation;

public class StateNode$StateTransitionBuilder {
    final StateNode node;
    private StateNode.State fromState;
    private StateNode.State toState;
    private String transitionName;
    private AbstractAnimation animation;

    StateNode$StateTransitionBuilder(StateNode node) {
        this.node = node;
    }

    public final StateNode$StateTransitionBuilder setFromState(StateNode.State fromState) {
        this.fromState = fromState;
        return this;
    }

    public final StateNode$StateTransitionBuilder setToState(StateNode.State toState) {
        this.toState = toState;
        return this;
    }

    public final StateNode$StateTransitionBuilder setTransitionName(String transitionName) {
        this.transitionName = transitionName;
        return this;
    }

    /**
     * fromState must be set before build, since startTransition calls equals on it. A null name is
     * stored under the HashMap's null key.
     */
    public final void build() {
        node.transitions.put(transitionName, new StateNode$StateTransition(node, fromState, toState, transitionName, animation));
    }
}
