package com.lorrezo.android.asyncdisplay.node;

import android.view.KeyEvent;

/**
 * Interface definition for a callback to be invoked when a hardware key event is
 * dispatched to a node.
 */
public interface ADNode$OnKeyListener {
    /**
     * Called when a hardware key is dispatched to a node.
     *
     * @param v The node the key has been dispatched to.
     * @param keyCode The code for the physical key that was pressed
     * @param event The KeyEvent object containing full information about
     *        the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    boolean onKey(ADNode v, int keyCode,  KeyEvent event);
}
