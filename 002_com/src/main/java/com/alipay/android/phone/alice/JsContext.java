/*
 * Pairs a context handle with a session number. The only constructor always overwrites both field
 * defaults.
 */
package com.alipay.android.phone.alice;

public class JsContext {
    public long context = 0;
    public long session = -1;

    public JsContext(long context, long session) {
        this.context = context;
        this.session = session;
    }
}
