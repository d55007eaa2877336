/*
 * Wraps one object, set at construction, that is passed to SubTask.action.
 */
package com.alipay.mobile.security.bio.task;

public class ActionFrame {
    private Object object;

    public ActionFrame(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
