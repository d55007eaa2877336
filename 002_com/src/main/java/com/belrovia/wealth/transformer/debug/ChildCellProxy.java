/*
 * Wraps a ChildCell behind a dynamic proxy so that each call is forwarded by reflection to the
 * real cell. For the method names listed at construction, it logs the elapsed wall-clock time and
 * then passes the method name and cell to an optional callback. All three fields are set once in
 * the constructor and never change.
 */
package com.belrovia.wealth.transformer.debug;

import com.belrovia.wealth.transformer.cellinterface.ChildCell;
import com.belrovia.wealth.transformer.log.TFLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * use a proxy object as the cell instance, so that user
 * can monitor all interested method without their interference
 * <p/>
 * methods to monitor are listed in
 * {@link #aopMethodList}
 * execute {@link #aopAction} if need when method end.
 */
public class ChildCellProxy implements InvocationHandler {
    private static final String TAG = "CellPerformanceMonitor";

    /**
     * Proxied cell
     */
    private final ChildCell hulkChildCell;
    private final List aopMethodList;
    private final ICellAopAction aopAction;

    public ChildCellProxy(ChildCell target, List aopAfterMethodList, ICellAopAction aopAction) {
        this.hulkChildCell = target;
        // A null list becomes an empty one, so the contains check in invoke always has a list to
        // search. Entries are matched against method names with equals, so they are expected to be
        // Strings.
        this.aopMethodList = aopAfterMethodList == null ? new ArrayList<String>() : aopAfterMethodList;
        this.aopAction = aopAction;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // The start time is taken before the reflective call, so the logged cost covers the target
        // method plus the small lookup of the class name.
        long startTimestamp = System.currentTimeMillis();
        String cellClassName = hulkChildCell.getClass().getSimpleName();
        Object ret;
        try {
            ret = method.invoke(hulkChildCell, args);
        } catch (InvocationTargetException e) {
            // Unchecked causes are rethrown as they are, so callers of the proxy see the cell's
            // own RuntimeException or Error rather than a reflection wrapper.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw e;
        }
        // Matching uses only the method name, so all overloads with a listed name are timed.
        // Logging and the callback run only when the call returns normally.
        if (aopMethodList.contains(method.getName())) {
            // If the call starts at 1000 and the log line is built at 1012, the message ends with
            // "cost: 12ms".
            TFLogger.debug(TAG, "[" + cellClassName + "] #" + method.getName() + " end, cost: " + (System.currentTimeMillis() - startTimestamp) + "ms");
            if (aopAction != null) {
                aopAction.onAction(method.getName(), hulkChildCell);
            }
        }
        return ret;
    }
}
