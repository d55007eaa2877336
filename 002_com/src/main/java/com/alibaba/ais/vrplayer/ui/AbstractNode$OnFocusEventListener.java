/*
 * Lets a node's listener swallow focus events before they reach onFocusEvent.
 */
package com.alibaba.ais.vrplayer.ui;

public interface AbstractNode$OnFocusEventListener {
    boolean consume();
}
