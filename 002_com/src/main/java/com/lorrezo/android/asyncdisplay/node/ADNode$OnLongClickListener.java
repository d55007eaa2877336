package com.lorrezo.android.asyncdisplay.node;

/**
 * Interface definition for a callback to be invoked when a node has been clicked and held.
 */
public interface ADNode$OnLongClickListener {

    /**
     * Called when a node has been clicked and held.
     *
     * @param v The node that was clicked and held.
     *
     * @return true if the callback consumed the long click, false otherwise.
     */
    boolean onLongClick(ADNode v);
}
