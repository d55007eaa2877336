package com.belrovia.wealth.transformer.debug;

import com.belrovia.wealth.transformer.cellinterface.Cell;

/**
 * Receives the proxied cell itself, not the proxy, after the call has returned normally.
 */
public interface ICellAopAction {
    /**
     * when proxy method invoked, and the method is tagged as aop-method,
     * call onAction method
     */
    void onAction(String aopMethodName, Cell hulkCellParent);
}
