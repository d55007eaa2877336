package com.lorrezo.android.asyncdisplay.node;

import android.view.DragEvent;

/**
 * Interface definition for a callback to be invoked when a drag is being dispatched
 * to a node.
 */
public interface ADNode$OnDragListener {
    /**
     * Called when a drag event is dispatched to a node.
     *
     * @param v The node which is receiving the drag event.
     * @param event The {@link android.view.DragEvent} object for the drag event.
     * @return {@code true} if the drag event was handled successfully, or {@code false}
     * if the drag event was not handled.
     */
    public boolean onDrag(ADNode v,  DragEvent event);
}
