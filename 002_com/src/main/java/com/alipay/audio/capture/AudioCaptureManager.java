/*
 * Lazily built singleton that owns one capture thread; start creates it once and enables it, while
 * stop only clears its flag, so the thread stays alive and keeps polling.
 */
package com.alipay.audio.capture;

import com.alipay.sonicwavenfc.SonicWaveNFC;

public final class AudioCaptureManager {
	private static AudioCaptureManager instance = null;
	protected int audioSource = 1;
	protected int channelConfig = 16;
	private CaptureThread captureThread = null;

	public static AudioCaptureManager getInstance() {
		if (instance == null) {
			instance = new AudioCaptureManager();
		}
		return instance;
	}

	protected AudioCaptureManager() {
	}

	/**
	 * Takes effect when the thread next opens a recorder, not during a recording already in
	 * progress.
	 */
	public final void setAudioSource(int audioSourceId) {
		this.audioSource = audioSourceId;
	}

	public final void start() {
		if (captureThread == null) {
			captureThread = new CaptureThread(this);
			captureThread.start();
		}
		
		//notify start to receive
		if(SonicWaveNFC.getInstance().getReceiveDataHandler()!=null)
			SonicWaveNFC.getInstance().getReceiveDataHandler().onReceiveDataStarted();
		
		captureThread.setRunning(true);
	}

	public final void stop() {
		if (captureThread != null)
			captureThread.setRunning(false);
	}
}
