/*
 * Background loop that, while its flag is set, opens a recorder with the owner's source and
 * channel settings, drops the first samples, and passes each 16384-sample read to AudioSampleSink
 * until it is stopped or a sample cap is reached, then releases the recorder and repeats.
 */
package com.alipay.audio.capture;

import android.media.AudioRecord;

public final class CaptureThread extends Thread {
	private AudioCaptureManager owner;
	/**
	 * Starts true; clearing it never ends the thread, which keeps checking it every 100 ms.
	 */
	private boolean running = true;
	private short[] audioBuffer = new short[16384];

	public CaptureThread(AudioCaptureManager owner) {
		this.owner = owner;
	}

	private boolean isRunning() {
		synchronized (this) {
			return this.running;
		}
	}

	public final void setRunning(boolean running) {
		synchronized (this) {
			this.running = running;
		}
	}

	@Override
	public final void run() {
		int i = 16;
		int encoding = 2;
		int bufferSize = 0;
		try {
			// A negative result is an error code, so encoding 3 (8-bit) is tried next; if that
			// also fails, encoding 2 is restored and the 4096 floor replaces the size.
			bufferSize = AudioRecord.getMinBufferSize(44100,
					i, 2);

			// fall back to 8-bit PCM when 16-bit is not supported
			if (bufferSize < 0) {
					encoding = 3;
					bufferSize = AudioRecord.getMinBufferSize(44100,
							i, 3);
			}
			if (bufferSize < 0) {
				encoding = 2;
			}
			int multiple = 2;
			if (encoding == 3)
				multiple = 1;
			// Example: a 16-bit minimum of 3529 becomes 3530, then is raised to 4096.
			if (bufferSize % multiple != 0)
				bufferSize += 1;

			if (bufferSize < 4096)
				bufferSize = 4096;
		} catch (Exception localException1) {
			// keep the encoding and size determined so far
		}
		while (true) {
			try {
				Thread.sleep(100L);
			} catch (Exception e) {
			}

			if (!isRunning())
				continue;
			new StringBuilder(".AudioRecord encoding:").append(encoding)
					.append(" minsize:").append(bufferSize);
			AudioRecord record = null;
			try {
				record = new AudioRecord(this.owner.audioSource,
						 44100, this.owner.channelConfig,
						encoding, bufferSize);
				try {
					record.startRecording();
					// discard the first samples after starting
					int num = 44100 / 6;
					// 44100 / 6 = 7350 samples are read and dropped, and a read error ends only
					// this warm-up.
					while ((isRunning()) && (num > 0)) {
						int minread = record.read(this.audioBuffer, 0, 16384);
						if (minread < 0) {
							break;
						}
						num -= minread;
					}

					int totalRead = 0;
					boolean stop;
					while (true) {
						stop = !isRunning();
						// 2,646,000 samples is 60 seconds at 44100 Hz; the recorder is then
						// released and reopened on the next pass if still running.
						if (totalRead >= 2646000)
							stop = true;
						if (stop)
							break;
						int minread = record.read(this.audioBuffer, 0, 16384);
						if (minread <= 0)
							break;
						totalRead += minread;
						// A false return makes the loop wait 100 ms before reading again.
						if (!AudioSampleSink.getInstance().onSamples(
								this.audioBuffer, minread))
							try {
								Thread.sleep(100L);
							} catch (Exception localException3) {
							}

					}
				} catch (Exception e) {
					e.printStackTrace();
					e.toString();
				}
			} catch (Exception localException4) {
				localException4.printStackTrace();
				localException4.toString();
			}

			if (record != null)
				try {
					record.stop();
				} catch (Exception localException5) {
				}
			if (record != null)
				try {
					record.release();
				} catch (Exception localException6) {
				}
			try {
				Thread.sleep(100L);
			} catch (Exception localException7) {
			}
		}
	}
}
