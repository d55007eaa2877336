/*
 * Plays the beep through the controller's MediaPlayer, which is created on first use and reused
 * afterwards. Nothing plays while the controller has no context, which is the case before init and
 * after ReleaseTask.
 */
package com.alipay.phone.scancode.engine;

import android.media.MediaPlayer;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.phone.scancode.config2.RawRes;

public final class PlayBeepTask implements Runnable {

	final EngineController controller;

	public PlayBeepTask(EngineController controller) {
		this.controller = controller;
	}

	public void run() {
		if (controller.context != null) {
            if (controller.player == null) {
                // If creation throws, the player stays null, the beep is skipped, and the next run
                // tries again.
                try {
                    controller.player = MediaPlayer.create(controller.context, RawRes.beep);
                } catch (Exception e) {
                    Logger.e("ScanHandler", "create media player exception");
                }
			}
			if (controller.player != null) {
				controller.player.start();
			}
		}
	}

}
