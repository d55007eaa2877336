package com.lorrezo.android.asyncdisplay.node;

import android.view.MotionEvent;

/**
 * Interface definition for a callback to be invoked when a hover event is
 * dispatched to a node.
 *
 */
public interface ADNode$OnHoverListener {
    /**
     * Called when a hover event is dispatched to a node.
     *
     * @param v The node which received the hover event.
     * @param event The motion event being hovered.
     * @return {@code true} if the listener has consumed the event, {@code false} otherwise.
     */
    boolean onHover(ADNode v,  MotionEvent event);
}
