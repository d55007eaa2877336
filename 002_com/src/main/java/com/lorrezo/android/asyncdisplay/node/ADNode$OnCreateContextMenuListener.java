package com.lorrezo.android.asyncdisplay.node;

import android.view.ContextMenu;

/**
 * Interface definition for a callback to be invoked when the context menu
 * for this node is being built.
 */
public interface ADNode$OnCreateContextMenuListener {
    /**
     * Called when the context menu for this node is being built.
     *
     * @param menu The context menu that is being built
     * @param v The node for which the context menu is being built.
     * @param menuInfo Extra information about the item for which the
     *            context menu should be shown.
     */

    void onCreateContextMenu(ContextMenu menu, ADNode v,  ContextMenu.ContextMenuInfo menuInfo);
}
