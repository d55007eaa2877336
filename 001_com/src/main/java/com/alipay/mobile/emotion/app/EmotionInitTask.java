/*
 * Startup task that connects the emotion module to the host app, one step after another on
 * whatever thread runs it. It listens for launcher tab changes and installs the emoticon parser
 * for APTextView. It then registers an H5 plugin for emotion events and finally loads the emotion
 * resources.
 */
package com.alipay.mobile.emotion.app;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.emotion.manager.EmotionParser;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class EmotionInitTask implements Runnable {

	public EmotionInitTask() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void run() {
		//Tab changed listener.
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
		// The tab receiver is registered with the in-process broadcast manager of the application
		// context, so only local broadcasts with this action reach it.
		localBroadcastManager.registerReceiver(new TabChangeListener(), localIntentFilter);
		
		// From here on, APTextView sends each emoticon parse through this listener to
		// EmotionParser.
		APTextView.setParseEmotionListener(new EmotionParseListener(this));

        H5PluginConfig plugin = new H5PluginConfig();
        plugin.bundleName = "android-phone-wallet-emotion";
        plugin.className = "com.alipay.mobile.emotion.manager.EmotionH5Plugin";
        plugin.scope = "page";
        // The events the plugin handles are joined into one string, separated by '|'.
        plugin.setEvents("emotion.downloadEmotion|emotion.existEmotion|emotion.existEmotions|emotionInput");
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
		// If the H5 service is not found, the plugin is skipped without error, and resource
		// loading below still runs.
		if(h5Service != null){
			h5Service.addPluginConfig(plugin);
		}

        //load emotion resource.
        EmotionParser.loadEmotionResource();
	}

}
