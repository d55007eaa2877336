package com.alipay.sonic.capture;

/**
 * Looks at each recorded block for a signal: a block holds one when its mean amplitude reaches
 * the threshold, so silence and faint noise are not accepted.
 */
public final class SignalDetector {
    /** Mean absolute 16-bit sample value a block must reach, about 1% of full scale. */
    private static final int THRESHOLD = 328;

    private static SignalDetector instance;

    public static synchronized SignalDetector getInstance() {
        if (instance == null) {
            instance = new SignalDetector();
        }
        return instance;
    }

    public final boolean detect(short[] samples, int count) {
        if (samples == null || count <= 0) {
            return false;
        }
        int n = Math.min(count, samples.length);
        long sum = 0;
        for (int i = 0; i < n; i++) {
            sum += Math.abs(samples[i]);
        }
        return sum / n >= THRESHOLD;
    }
}
