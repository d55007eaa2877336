package com.alipay.android.app.template;

/**
 * The page that hosts a plugin, as the plugin sees it.
 */
public interface FBPluginCtx {

    /**
     * Runs the script in the hosting page.
     */
    void nativeExecuteJs(String js);
}
