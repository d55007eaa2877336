package com.lorrezo.android.asyncdisplay.node;

/**
 * Interface definition for a callback to be invoked when the focus state of
 * a node changed.
 *
 */
public interface ADNode$OnFocusChangeListener {
    /**
     * Called when the focus state of a node has changed.
     *
     * @param v The node whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    void onFocusChange(ADNode v, boolean hasFocus);
}
