/*
 * Captures mono 44.1 kHz audio on a background thread and passes each block of samples to
 * SignalDetector. The thread never exits. setRunning switches recording on and off, and while it
 * is off the thread only polls every 100 ms. Each session opens an AudioRecord from the
 * RecordConfig source, discards a short lead-in, feeds reads to the detector for up to about 60
 * seconds, then releases the recorder so the next session can start fresh.
 */
package com.alipay.sonic.capture;

import android.media.AudioFormat;
import android.media.AudioRecord;

public final class RecordThread extends Thread {
	private RecordConfig config;
    /**
     * Reused for every read. detect runs synchronously on it, so its contents are valid only until
     * the next read overwrites them.
     */
    private short[] buffer = new short[16384];
    /**
     * Read and written only under the object monitor, so a setRunning call from another thread is
     * seen by run.
     */
    private boolean running = true;
    
    private boolean isRunning() {
        boolean result;
        synchronized (this) {
            result = running;
        }
        return result;
    }

    public final void setRunning(boolean z) {
        synchronized (this) {
            running = z;
        }
    }
    
    public RecordThread(RecordConfig param) {
		config = param;
	}
    
    @Override
    public final void run() {
        AudioRecord audioRecord = null;
        int audioFormat = AudioFormat.ENCODING_DEFAULT;
        int minBufferSize = 0;
        try {
            audioFormat = 2;
            minBufferSize = AudioRecord.getMinBufferSize(44100,
                    AudioFormat.CHANNEL_IN_MONO, audioFormat);
            // fall back to 8-bit PCM when 16-bit reports an error
            if (minBufferSize < 0) {
                audioFormat = AudioFormat.ENCODING_PCM_8BIT;
                minBufferSize = AudioRecord.getMinBufferSize(44100,
                        AudioFormat.CHANNEL_IN_MONO, audioFormat);
            }
            // When both encodings fail, 16-bit is kept and the negative size passes through the
            // next steps. For example, -2 % 2 is 0, so there is no increment, and -2 is then
            // raised to 4096.
            if (minBufferSize < 0) {
                audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            }
            int frameSize = (audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2);
            // The buffer must hold a whole number of frames. With 16-bit samples an odd size such
            // as 3529 becomes 3530.
            if (minBufferSize % frameSize != 0) {
                minBufferSize++;
            }
            if (minBufferSize < 4096) {
                minBufferSize = 4096;
            }
        } catch (Exception e) {
        }
        
        while (true) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
            if (!isRunning()) {
                continue;
            }
            String Header = ".AudioRecord encoding:";
            new StringBuilder(Header).append(audioFormat)
                    .append(" minsize:").append(minBufferSize);
            try {
                audioRecord = new AudioRecord(config.audioSource, 44100, config.channelConfig, audioFormat, minBufferSize);
                audioRecord.startRecording();
                // discard the first samples after recording starts
                int skipRemaining = 7350;
                // 7350 samples is about 167 ms at 44100 Hz. A read of 0 keeps skipping, a negative
                // error code ends the skip, and clearing the flag ends it early.
                while (isRunning() && skipRemaining > 0) {
                    int read = audioRecord.read(buffer, 0, 16384);
                    if (read >= 0)
                        skipRemaining -= read;
                    else
                        break;
                }
                int totalRead = 0;
                // 2646000 samples is 60 seconds at 44100 Hz. Reaching it, reading zero or getting
                // an error code ends this session, and the recorder is rebuilt on the next pass.
                while (isRunning() && totalRead < 2646000) {
                    int read = audioRecord.read(buffer, 0, 16384);
                    if (read <= 0)
                        break;
                    totalRead += read;
                    if (SignalDetector.getInstance().detect(buffer, read))
                        continue;
                    // pause briefly when the detector does not accept the block
                    try {
                        Thread.sleep(100);
                    } catch (Exception e2) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.toString();
            }
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (Exception e2) {
                }
            }
            if (audioRecord != null) {
                try {
                    audioRecord.release();
                } catch (Exception e2) {
                }
            }
            audioRecord = null;
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
    }
}
