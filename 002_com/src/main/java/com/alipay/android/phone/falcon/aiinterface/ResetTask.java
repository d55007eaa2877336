/*
 * Timer task that clears the plugin's clickCount flag when it fires, allowing a new recognition.
 * Only clickType 1 acts, and 1 is the only value the plugin passes.
 */
package com.alipay.android.phone.falcon.aiinterface;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.LogUtil;

import java.util.TimerTask;

class ResetTask extends TimerTask { 
	
	public ResetTask(FalconAIH5Plugin falconOCRH5Plugin, int clickType) {
		this.plugin = falconOCRH5Plugin;
		this.clickType = clickType;
		if (Boolean.FALSE) {ClassVerifier.class.toString();}
	}
	
	final FalconAIH5Plugin plugin;
	
	int clickType;
	
	@Override 
	public void run() { 
		if(clickType == 1) {
			LogUtil.logInfo("FalconAIH5Plugin", "time up reset1");
			plugin.clickCount.set(false);
		}
	}

}
