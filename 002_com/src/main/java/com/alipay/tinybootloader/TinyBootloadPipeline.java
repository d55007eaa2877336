/*
 * Runnable that syncs TinyConfig, then registers the availability bridge plugin.
 */
package com.alipay.tinybootloader;

public class TinyBootloadPipeline implements Runnable {

    @Override
    public void run() {
    	TinyConfig.syncConfig();
    	TinyAvailablePluigin.register();
    }
}
