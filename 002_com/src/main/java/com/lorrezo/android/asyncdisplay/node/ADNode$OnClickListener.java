package com.lorrezo.android.asyncdisplay.node;

/**
 * Interface definition for a callback to be invoked when a node is clicked.
 */
public interface ADNode$OnClickListener {

    /**
     * Called when a node has been clicked.
     *
     * @param node The node that was clicked.
     */
    public void onClick(ADNode node);
}
