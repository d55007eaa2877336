/*
 * Stand-in for the template engine's base of a simple native plugin: the engine asks the plugin
 * which actions it handles (onPrepare) and hands it each matching event (onHandleEvent). The
 * engine itself is not rebuilt, so nothing here sends events.
 */
package com.alipay.android.app.birdnest.event;

public abstract class BNJSSimplePlugin {
    public abstract boolean onHandleEvent(BNEvent event);

    public abstract void onPrepare(BNEventFilter filter);
}
