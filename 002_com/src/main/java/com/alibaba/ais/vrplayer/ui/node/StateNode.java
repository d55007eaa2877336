/*
 * Node with named states whose changes run through transitions added by transitionBuilder.
 * startTransition selects a pending transition, and each update advances its animation until the
 * animation's update reports false, then commits the target state before the usual node update.
 * The initial state comes lazily from hasDelegate the first time startTransition or
 * getCurrentState is called. While a transition is pending the node reports no current state, and
 * asking for the reverse transition flips direction instead of queueing.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;

import com.alibaba.ais.vrplayer.ui.Transformation;
import com.alibaba.ais.vrplayer.ui.exception.UIException;
import com.alibaba.ais.vrplayer.ui.geometry.Geometry;
import com.alibaba.ais.vrplayer.ui.math.Matrix4;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户自定义的节点类的基类，支持状态切换动画。
 */
public abstract class StateNode extends UINode {
    /**
     * Transitions keyed by name, filled by StateTransitionBuilder.build.
     */
    Map transitions = new HashMap();
    private StateNode.State currentState;
    private StateNode$StateTransition pendingTransition;

    public StateNode(Context context, Geometry geometry, Transformation transformation) {
        super(context, transformation);
        setGeometry(geometry);
    }

    private void initState() {
        if (currentState == null) {
            currentState = hasDelegate();
        }
    }

    protected abstract StateNode.State hasDelegate();

    @Override
    protected final void update(Matrix4 parentWorldMatrix, Matrix4 localMatrix, Matrix4 worldMatrix, Matrix4 nodeMatrix, long interval) {
        // A null animation completes the transition on the first update after it is started.
        if (pendingTransition != null) {
            if (!pendingTransition.running) {
                pendingTransition.running = true;
            }
            boolean consumed = (pendingTransition.animation != null) && pendingTransition.animation.update(interval, 0L, 0L);
            if (!consumed) {
                // A reversed transition lands back on fromState. The animation is reset so the
                // same transition object can run again.
                currentState = (pendingTransition.reversing ? pendingTransition.fromState : pendingTransition.toState);
                pendingTransition.running = false;
                pendingTransition.reversing = false;
                if (pendingTransition.animation != null) {
                    pendingTransition.animation.reset();
                }
                pendingTransition = null;
            }
        }
        super.update(parentWorldMatrix, localMatrix, worldMatrix, nodeMatrix, interval);
    }

    /**
     * Returns true when the request is accepted. An unknown name gives false. With nothing
     * pending, the request is accepted only if the transition starts at the current state.
     * Repeating the pending transition only un-reverses a reversed run. The exact opposite of the
     * pending transition, with from and to swapped, marks it as reversing unless it already is.
     * Any other transition while one is pending throws. Example with open A→B and close B→A
     * starting from A: open is accepted, close during it reverses, and open again resumes toward
     * B.
     */
    public final boolean startTransition(String transitionName) {
        initState();
        StateNode$StateTransition curTransition = (StateNode$StateTransition) transitions.get(transitionName);
        if (curTransition == null) {
            return false;
        }
        if (pendingTransition == null) {
            if (!curTransition.fromState.equals(currentState)) {
                return false;
            }
            pendingTransition = curTransition;
            return true;
        }
        // equals is identity here, since StateTransition does not override it.
        if (curTransition.equals(pendingTransition)) {
            if (!pendingTransition.reversing) {
                return false;
            }
            pendingTransition.reversing = false;
            if (pendingTransition.animation != null) {
                pendingTransition.animation.togglePause();
            }
            return true;
        }
        if ((pendingTransition.fromState.equals(curTransition.toState)) && (pendingTransition.toState.equals(curTransition.fromState))) {
            if (pendingTransition.reversing) {
                return false;
            }
            pendingTransition.reversing = true;
            if (pendingTransition.animation != null) {
                pendingTransition.animation.togglePause();
            }
            return true;
        }
        throw new UIException("impossible");
    }

    public final StateNode$StateTransitionBuilder transitionBuilder() {
        return new StateNode$StateTransitionBuilder(this);
    }

    public final StateNode.State getCurrentState() {
        initState();
        // Null means a transition is in progress.
        return pendingTransition == null ? currentState : null;
    }

    public final StateNode$StateTransition getPendingTransition() {
        return pendingTransition;
    }

    public static class State {
        public final String name;

        protected State(String name) {
            this.name = name;
        }

        /**
         * States are equal only when they have the same class and the same name, matching
         * hashCode, so they work as map keys.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if ((o == null) || (getClass() != o.getClass())) return false;

            State state = (State) o;

            return name != null ? name.equals(state.name) : state.name == null;
        }

        @Override
        public int hashCode() {
            return name != null ? name.hashCode() : 0;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
