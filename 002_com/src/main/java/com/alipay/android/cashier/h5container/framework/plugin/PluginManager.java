/*
 * Holds a public untyped map that callers fill and read directly; it adds no behavior of its own.
 */
package com.alipay.android.cashier.h5container.framework.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {

    public Map plugins = new HashMap();
}
