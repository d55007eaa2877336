// Stand-in for the sound-wave data SDK's sample input (the native sound modem that decodes the
// microphone samples; the build cannot have it). Only the members the project calls. There is no
// demodulator here: every block of samples is taken and dropped, so nothing is ever received.
package com.alipay.audio.capture;

public class AudioSampleSink {
    private static AudioSampleSink instance;

    public static synchronized AudioSampleSink getInstance() {
        if (instance == null) {
            instance = new AudioSampleSink();
        }
        return instance;
    }

    /** Takes the first count samples of the buffer; true means they were accepted. */
    public boolean onSamples(short[] samples, int count) {
        return true;
    }
}
