/*
 * Forwards a click to a public method of the owner node's context class, found by name with a
 * single ADNode parameter and cached after the first successful lookup.
 */
package com.lorrezo.android.asyncdisplay.node;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class HandlerClickListener implements ADNode.OnClickListener {
    private Method mHandler;
    final String handlerName;
    final  ADNode owner;

    HandlerClickListener(ADNode node, String handlerName) {
        owner = node;
        this.handlerName = handlerName;
    }

    @Override
    public void onClick(ADNode v) {
        // The lookup runs lazily on the first click, so a missing method only surfaces when the
        // node is first clicked.
        if (mHandler == null) {
            try {
                mHandler = owner.getContext().getClass().getMethod(handlerName,
                        ADNode.class);
            } catch (NoSuchMethodException e) {
                int id = owner.getId();
                // An id of -1 leaves the id text empty; any other id appends its resource entry
                // name to the error message.
                String idText = id == -1 ? "" : " with id '"
                        + owner.getContext().getResources().getResourceEntryName(
                        id) + "'";
                throw new IllegalStateException("Could not find a method " +
                        handlerName + "(ADNode) in the activity "
                        + owner.getContext().getClass() + " for onClick handler"
                        + " on node " + owner.getClass() + idText, e);
            }
        }

        try {
            // The handler receives the owner node rather than the v argument, and access or
            // invocation failures are rethrown as IllegalStateException with the cause kept.
            mHandler.invoke(owner.getContext(), new Object[]{owner});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Could not execute non "
                    + "public method of the activity", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Could not execute "
                    + "method of the activity", e);
        }
    }
}
