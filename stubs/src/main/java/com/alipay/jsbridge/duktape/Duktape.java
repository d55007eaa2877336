// Stand-in for the jsbridge's Duktape binding (a native JavaScript engine; no registry serves it).
// Only the members the project calls. No engine runs here: scripts are taken and not run.
package com.alipay.jsbridge.duktape;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Duktape {

    private final Map<String, Object> bindings = new HashMap<String, Object>();
    private boolean closed;

    private Duktape() {
    }

    public static Duktape create(Context context) {
        return new Duktape();
    }

    /** Makes the object reachable from scripts under the name, through the interface's methods. */
    public synchronized <T> void bind(String name, Class<T> type, T object) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        bindings.put(name, object);
    }

    /** Without an engine, evaluating a script has no result. */
    public synchronized Object evaluate(String script) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        return null;
    }

    public synchronized void close() {
        closed = true;
        bindings.clear();
    }
}
