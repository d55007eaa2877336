/*
 * Plays a buffer of 16-bit mono 44.1 kHz samples on a looping static AudioTrack through one shared
 * instance. play calls stop first, so this player has at most one track and one PlayTimeoutThread
 * alive at a time. The timeout thread calls stop once the requested duration has elapsed, and
 * isPlaying just reports whether a track exists.
 */
package com.alipay.sonic.playback;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.audiofx.Equalizer;
import android.os.Build;

public final class AudioPlayer {
	protected AudioTrack track = null;
	protected int durationMs = 0;

	private static AudioPlayer instance;

	public static AudioPlayer getInstance() {
		if (instance == null) {
			instance = new AudioPlayer();
		}
		return instance;
	}

	public final boolean play(byte[] buffer, int modeCapacity, int channelMode) {
		stop();
		// The third argument is taken as seconds, and PlayTimeoutThread counts this value down.
		durationMs = channelMode * 1000;

		try {
			track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
					AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
					modeCapacity, AudioTrack.MODE_STATIC);

			AudioTrack audioTrack = track;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				try {
					// disable Equalizer
					Equalizer eq = new Equalizer(0,
							audioTrack.getAudioSessionId());
					if (eq.getEnabled()) {
						eq.setEnabled(false);
					}
					eq.release();
				} catch (Exception e) {

				}
			}

			// This is the number of 16-bit frames. For 44101 bytes it is 22050, so 44100 bytes are
			// written and the loop spans all 22050 frames, repeating without end (-1) until the
			// track is stopped.
			int byte_count = modeCapacity / 2;

			try {
				track.write(buffer, 0, byte_count * 2);
				track.setLoopPoints(0, byte_count, -1);
				track.play();
			} catch (Exception e) {
				track.release();
				track = null;
				return false;
			}

			timeoutThread = new PlayTimeoutThread(this);
			timeoutThread.start();

		} catch (Exception e) {
			return false;
		}

		return true;
	}

	public final boolean isPlaying() {
		return track != null;
	}

	public final void stop() {
		if (timeoutThread != null) {
			timeoutThread.setRunning(false);
			timeoutThread = null;
		}

		if (track != null) {
			try {
				track.stop();
				track.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			track = null;
		}
	}

	private PlayTimeoutThread timeoutThread = null;
}
