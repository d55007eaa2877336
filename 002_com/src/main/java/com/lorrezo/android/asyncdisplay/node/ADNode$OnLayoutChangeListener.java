package com.lorrezo.android.asyncdisplay.node;

/**
 * Interface definition for a callback to be invoked when the layout bounds of a node
 * changes due to layout processing.
 */
public interface ADNode$OnLayoutChangeListener {
    /**
     * Called when the layout bounds of a node have changed.
     *
     * @param v The node whose bounds have changed.
     * @param left The new value of the node's left property.
     * @param top The new value of the node's top property.
     * @param right The new value of the node's right property.
     * @param bottom The new value of the node's bottom property.
     * @param oldLeft The previous value of the node's left property.
     * @param oldTop The previous value of the node's top property.
     * @param oldRight The previous value of the node's right property.
     * @param oldBottom The previous value of the node's bottom property.
     */
    void onLayoutChange(ADNode v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom);
}
