package com.ant.phone.imu.math;

/**
 * Low-pass filter for sensor samples: each sample moves the output towards it by a share that
 * grows with the time since the last sample, relative to the time constant.
 */
public class SmoothFilter {
    private float timeConstant = 0.2f;
    private float[] output;
    private long lastTimeNanos;

    /**
     * In seconds; a larger constant smooths more.
     */
    public void setTimeConstant(float timeConstant) {
        this.timeConstant = timeConstant;
    }

    /**
     * Returns the filtered values; the first sample passes through unchanged. The returned array
     * is the filter's own and changes with the next sample.
     */
    public float[] addSamples(float[] samples) {
        long now = System.nanoTime();
        if (output == null || output.length != samples.length) {
            output = samples.clone();
            lastTimeNanos = now;
            return output;
        }
        float dt = (now - lastTimeNanos) / 1000000000.0f;
        lastTimeNanos = now;
        // With dt = 0.02 s and a 0.2 s constant, alpha is 0.2 / 0.22, about 0.91.
        float alpha = timeConstant / (timeConstant + dt);
        for (int i = 0; i < samples.length; i++) {
            output[i] = alpha * output[i] + (1.0f - alpha) * samples[i];
        }
        return output;
    }
}
