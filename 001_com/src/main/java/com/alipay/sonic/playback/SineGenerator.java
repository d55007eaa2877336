package com.alipay.sonic.playback;

public final class SineGenerator {
    /**
     * Shared by all instances and built only on the first construction.
     */
    private static short[] sineTable = null;
    private long phaseStep;
    private long phase;

    public SineGenerator() {
       //The table stores the samples of one sine period
        if (sineTable == null) {
            sineTable = new short[65536];
            double angleStep = Math.PI * 2.0 / 65536.0;
            double angle = 0.0;
            for (int i = 0; i < 65536; i++) {
                sineTable[i] = (short) (Math.sin(angle) * 32767.0);
                angle = angle + angleStep;
            }
        }
        phase = 0;
        phaseStep = 0;
        //phase is fixed point: the bits above the low 16 select the table entry
    }

    public final short nextSample() {
        long integrity = phase >> 16;
        short result = sineTable[(int) (integrity & 65535)];
        phase = phase + phaseStep;
        if (integrity >= 65536) {
            // wrap the phase back once the index has passed one period
            phase = phase - (1073741824L + 1073741824L + 1073741824L + 1073741824L);
        }
        return result;
    }

    public final void setFrequency(int freq) {
        // 97391 is about 2^32 / 44100, so freq periods pass per 44100 samples. freq must stay at
        // or below 22050 for the int product to fit.
        phaseStep = 97391 * freq;
    }
}
