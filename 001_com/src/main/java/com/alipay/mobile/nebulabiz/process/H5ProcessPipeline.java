/*
 * Wires up cross-process H5 handling for whichever process calls run(), using the H5EventHandler
 * given to the constructor. A "nebulaApp" HandlerThread supplies the looper for the handlers it
 * registers. The main process gets the request handler and the H5IpcServerImpl bean. A tiny
 * process gets the response client plus a background-audio plugin config. Any other process stops
 * the thread again. Afterwards, activity classes reported by H5Service are registered with the
 * event handler.
 */
package com.alipay.mobile.nebulabiz.process;

import android.os.HandlerThread;
import android.os.Looper;

import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.process.H5EventHandler;
import com.alipay.mobile.nebula.process.H5IpcServer;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.handler.H5MainProcessCallback;
import com.alipay.mobile.nebulabiz.process.handler.H5MainProcessService;
import com.alipay.mobile.nebulabiz.process.handler.H5SubProcessCallback;
import com.alipay.mobile.nebulabiz.process.handler.H5SubProcessClient;

import java.util.ArrayList;
import java.util.List;

public class H5ProcessPipeline {

	private static final String TAG = "H5ProcessPipeline";
	private H5EventHandler h5EventHandler;

	public H5ProcessPipeline(H5EventHandler h5EventHandler) {
		this.h5EventHandler = h5EventHandler;
	}

	public void run() {
		HandlerThread handlerThread = new HandlerThread("nebulaApp");
		handlerThread.start();
		// HandlerThread.getLooper waits until the thread's looper is ready, so the handlers built
		// below always get a live looper.
		Looper mLooper = handlerThread.getLooper();
		H5Log.d(TAG,"registerReqBizHandler ");
		if (H5Utils.isMainProcess()) {
			h5EventHandler.registerReqBizHandler("nebulaApp", new H5MainProcessService(mLooper,
					new H5MainProcessCallback()));
			// The bean is keyed by the interface's class name, the same key under which
			// H5ProcessProxy asks for H5IpcServer.
			h5EventHandler.registerServiceBean(H5IpcServer.class.getName(),new H5IpcServerImpl());
		} else {
			if (H5Utils.isInTinyProcess()) {
				h5EventHandler.registerRspBizHandler("nebulaApp", new H5SubProcessClient(mLooper,
						new H5SubProcessCallback()));
				H5Service h5Service = (H5Service) H5Utils
						.findServiceByInterface(H5Service.class.getName());
				if (h5Service != null) {
					// Background audio events are added as a lazily created, page-scoped plugin.
					// This happens only in a tiny process, and only when H5Service is found.
					H5PluginConfig config = new H5PluginConfig();
					config.bundleName = "android-phone-wallet-beehive";
					config.className = "com.alipay.mobile.beehive.plugins.audio.AudioBackgroundPlayPlugin";
					config.lazyInit = true;
					config.scope = "page";
					List<String> events = new ArrayList<>();
					events.add("playBackgroundAudio");
					events.add("pauseBackgroundAudio");
					events.add("stopBackgroundAudio");
					events.add("seekBackgroundAudio");
					events.add("getBackgroundAudioPlayerState");
					events.add("startMonitorBackgroundAudio");
					events.add("stopMonitorBackgroundAudio");
					config.eventList = events;
					h5Service.addPluginConfig(config);
				}
			} else {
				// No handler in this process uses the looper, so the thread is stopped right after
				// starting.
				handlerThread.quit();
			}
		}
		// H5Service is looked up again for every process type; if it is absent, an error is logged
		// and no activity classes are registered.
		H5Service h5Service = (H5Service) H5Utils
				.findServiceByInterface(H5Service.class.getName());
		if (h5Service == null) {
			H5Log.e(TAG,"h5Service == null");
			return;
		}
		Class[] activities = h5Service.getProcessH5Activity();
		Class[] transActivities = h5Service.getProcessH5TransActivity();
        if (activities != null) {
            for (int i = 0; i < activities.length; i++) {
                H5Log.d(TAG,activities[i]+"");
                // Indexes start at 1. The trans activity list below is numbered from 1 on its own,
                // so both lists can use the same index numbers.
                h5EventHandler.registerLiteProcessActivityClass(activities[i], i + 1, false);
            }
        }
        if (transActivities != null) {
            for (int i = 0; i < transActivities.length; i++) {
                H5Log.d(TAG,transActivities[i]+"");
                h5EventHandler.registerLiteProcessActivityClass(transActivities[i], i + 1, false);
            }
        }
	}
}
