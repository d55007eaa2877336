/*
 * Base type for scan plugins: a subclass does its work in execute and reports through the callback
 * stored by setCallback, while onResult does nothing unless overridden.
 */
package com.alipay.phone.scancode.plugin;

import com.alipay.mobile.bqcscanservice.plugin.PluginCallback;
import com.alipay.mobile.scan.ui.BaseScanFragment;

/**
 * 模块中自定义的插件
 */
public abstract class ScanPlugin {

	protected PluginCallback callback;
	
    public final void setCallback(PluginCallback callback){
	    this.callback = callback;
	}
	
	public abstract void execute(BaseScanFragment from, Object... params);
	
	public void onResult(Object... params){
		
	}

}
