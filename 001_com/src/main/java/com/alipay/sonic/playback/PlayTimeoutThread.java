/*
 * Ends a looping playback after AudioPlayer.durationMs, and reports the start and the timeout to
 * the SonicWaveNFC send-data handler when one is set.
 */
package com.alipay.sonic.playback;

import com.alipay.sonicwavenfc.SonicWaveNFC;

public final class PlayTimeoutThread extends Thread {
	private boolean running = true;
	private AudioPlayer player;

	private boolean isRunning() {
		boolean result;
		synchronized (this) {
			result = running;
		}
		return result;
	}

	public final void setRunning(boolean running) {
		synchronized (this) {
			this.running = false;
		}
	}

	protected PlayTimeoutThread(AudioPlayer p) {
		player = p;
	}

	@Override
	public final void run() {
		if (SonicWaveNFC.getInstance().getSendDataHandler() != null) {
			SonicWaveNFC.getInstance().getSendDataHandler()
					.onSendDataStarted();
		}

		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}

		// With durationMs at 3000, the first sleep leaves 2000. Twenty 100 ms ticks then bring it
		// to 0, so playback stops after about 3 seconds.
		player.durationMs -= 1000;

		while (isRunning() && player.track != null) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {
			}
			player.durationMs -= 100;
			if (player.durationMs <= 0) {
				if (isRunning()) {
					// stop clears this thread's flag and sets the track to null, which also ends
					// the loop.
					player.stop();
					try {
						if (SonicWaveNFC.getInstance().getSendDataHandler() != null)
							SonicWaveNFC.getInstance().getSendDataHandler().onSendDataTimeout();
					} catch (Exception ignored) {
					}
				}
			}
		}
	}
}
