/*
 * Applies the same reflective forwarding, name-based timing log and optional callback as the
 * child-cell proxy, but to a GroupCell target. The handler keeps no state beyond the target, the
 * method-name list and the action, all fixed at construction.
 */
package com.belrovia.wealth.transformer.debug;

import com.belrovia.wealth.transformer.cellinterface.GroupCell;
import com.belrovia.wealth.transformer.log.TFLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Same as {@link ChildCellProxy}, for group cells.
 */
public class GroupCellProxy implements InvocationHandler {
    private static final String TAG = "CellPerformanceMonitor";

    /**
     * Proxied cell
     */
    private final GroupCell hulkGroupCell;
    private final List aopMethodList;
    private final ICellAopAction aopAction;

    public GroupCellProxy(GroupCell target, List aopAfterMethodList, ICellAopAction aopAction) {
        this.hulkGroupCell = target;
        // A null list becomes an empty one, so invoke can call contains without a null check.
        this.aopMethodList = aopAfterMethodList == null ? new ArrayList<String>() : aopAfterMethodList;
        this.aopAction = aopAction;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        long startTimestamp = System.currentTimeMillis();
        String cellClassName = hulkGroupCell.getClass().getSimpleName();
        Object ret;
        try {
            ret = method.invoke(hulkGroupCell, args);
        } catch (InvocationTargetException e) {
            // RuntimeException and Error causes are rethrown unwrapped. Any other cause leaves
            // with the original InvocationTargetException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw e;
        }
        // Only names present in the list are timed and reported, and only after a normal return.
        // Overloads that share a name are treated the same.
        if (aopMethodList.contains(method.getName())) {
            TFLogger.debug(TAG, "[" + cellClassName + "] #" + method.getName() + " end, cost: " + (System.currentTimeMillis() - startTimestamp) + "ms");
            if (aopAction != null) {
                // The callback receives the real group cell, not the proxy, so calls it makes on
                // that cell are not intercepted again.
                aopAction.onAction(method.getName(), hulkGroupCell);
            }
        }
        return ret;
    }
}
