/*
 * Base for scan plugins: a caller sets the PluginCallback and then calls execute with a fragment
 * and arguments; handleResult does nothing unless a subclass overrides it.
 */
package com.alipay.phone.scancode.plugin;

import com.alipay.mobile.bqcscanservice.plugin.PluginCallback;
import com.alipay.mobile.scan.ui.BaseScanFragment;

public abstract class BasePlugin {

    protected PluginCallback callback;

    public final void setCallback(PluginCallback callback) {
        this.callback = callback;
    }

    public abstract void execute(BaseScanFragment fragment, Object... params);

    public void handleResult(Object... result) {
    }
}
