/*
 * Declares a callback that receives an event together with a delivery type string.
 */
package com.belrovia.wealth.transformer.core.CellEventDispatcher;

public interface TransformerCellEventListener {
    void onAction(String type, TransformerCellEvent event);
}
