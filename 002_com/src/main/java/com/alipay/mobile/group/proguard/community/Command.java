/*
 * Immutable value object holding a command's target, parameter map, deleted flag and argument
 * array. Its type is fixed at 1.
 */
package com.alipay.mobile.group.proguard.community;

import java.util.Map;

public final class Command {
    public final boolean deleted;
    public final Object[] args;
    public final Object target;
    public final Map params;
    /**
     * Always 1 for every instance, since it is a final field with an initializer.
     */
    public final int type = 1;

    /**
     * Short form: deleted is false and args is null, so readers of args must handle null.
     */
    public Command(Object target, Map params) {
        this.target = target;
        this.params = params;
        this.deleted = false;
        this.args = null;
    }

    public Command(Object target, Map params, boolean deleted, Object[] args) {
        this.target = target;
        this.params = params;
        this.deleted = deleted;
        this.args = args;
    }

    @Override
    public final String toString() {
        // args is left out, so two commands that differ only in their arguments print the same.
        return "Cmd{type=" + this.type + ", target=" + this.target + ", params=" + this.params + ", deleted=" + this.deleted + '}';
    }
}
