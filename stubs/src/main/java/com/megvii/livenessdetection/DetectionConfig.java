/*
 * Stand-in for the detector settings of a face-liveness SDK (outside SDK of another maker, not
 * served here). Only the members the project calls.
 */
package com.megvii.livenessdetection;

public class DetectionConfig {
    public final int detectionTimeout;
    public final int minFaceSize;

    private DetectionConfig(Builder builder) {
        this.detectionTimeout = builder.detectionTimeout;
        this.minFaceSize = builder.minFaceSize;
    }

    public static class Builder {
        private int detectionTimeout;
        private int minFaceSize;

        public Builder setDetectionTimeout(int detectionTimeout) {
            this.detectionTimeout = detectionTimeout;
            return this;
        }

        public Builder setMinFaceSize(int minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public DetectionConfig build() {
            return new DetectionConfig(this);
        }
    }
}
