package com.lorrezo.android.asyncdisplay.node;

import android.view.MotionEvent;

/**
 * Interface definition for a callback to be invoked when a generic motion event is
 * dispatched to a node.
 *
 */
public interface ADNode$OnGenericMotionListener {
    /**
     * Called when a generic motion event is dispatched to a node.
     *
     * @param v The node which received the generic motion event.
     * @param event The generic motion event being processed.
     * @return {@code true} if the event was handled, {@code false} otherwise.
     */
    boolean onGenericMotion(ADNode v,  MotionEvent event);
}
