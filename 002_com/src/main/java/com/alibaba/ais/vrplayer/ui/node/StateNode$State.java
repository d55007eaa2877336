package com.alibaba.ais.vrplayer.ui.node;

public class StateNode$State {
    public final String name;

    protected StateNode$State(String name) {
        this.name = name;
    }

    /**
     * Two states are equal when their class and name match, so separate instances with one name
     * count as the same state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        StateNode$State state = (StateNode$State) o;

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
