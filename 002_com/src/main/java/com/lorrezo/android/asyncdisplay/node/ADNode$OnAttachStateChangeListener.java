package com.lorrezo.android.asyncdisplay.node;

/**
 * Interface definition for a callback to be invoked when an {@link ADNode} is attached
 * to or detached from its window.
 */
public interface ADNode$OnAttachStateChangeListener {
    /**
     * Called when the node is attached to a window.
     * @param node The associated node.
     */
    public void onNodeAttachedToWindow(ADNode node);

    /**
     * Called when the node is detached from a window.
     * @param node The associated node.
     */
    public void onNodeDetachedFromWindow(ADNode node);
}
