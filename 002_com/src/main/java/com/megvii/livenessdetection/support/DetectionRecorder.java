/*
 * Builds a plain-text log of liveness detection events. The first event appended writes a header
 * line of wall-clock seconds. Each event is then a line holding the milliseconds since that first
 * event, a colon and a one-letter code. appendFailedType and appendDetectionType both write
 * through appendTimestamp while holding the instance lock, and toString returns the text so far.
 * reset empties the log, so the next event writes a new header.
 */
package com.megvii.livenessdetection.support;

import com.megvii.livenessdetection.Detector.DetectionFailedType;
import com.megvii.livenessdetection.Detector.DetectionType;

public final class DetectionRecorder {

    private StringBuilder builder;
    /**
     * -1 marks that no event has been recorded since construction or reset; appendTimestamp
     * replaces it with the current time on the first event.
     */
    private long startTime = -1;

    public DetectionRecorder() {
        builder = new StringBuilder();
    }

    /**
     * Runs only inside the callers' synchronized blocks. An event 1500 ms after the first one
     * writes "1500:", and the caller then adds its code and a newline. The first event itself
     * shows 0 or a few ms, because the clock is read again after startTime is set.
     */
    private void appendTimestamp() {
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
            builder.append(System.currentTimeMillis() / 1000);
            builder.append("\n");
        }

        builder.append((System.currentTimeMillis() - startTime));
        builder.append(":");
    }

    public final void reset() {
        synchronized (this) {
            builder = new StringBuilder();
            startTime = -1;
        }
    }

    public final void appendFailedType(DetectionFailedType detectionFailedType) {
        synchronized (this) {
            if (detectionFailedType == null) {
                return;
            }

            appendTimestamp();

            // Failure codes are lowercase here and detection codes are uppercase in
            // appendDetectionType, so the two kinds stay distinct in one log. A constant missing
            // from the switch leaves the line as just the elapsed time and a colon.
            String type = "";
            switch (detectionFailedType) {
                case ACTIONBLEND:
                    type = "b";
                    break;
                case FACELOSTNOTCONTINUOUS:
                    type = "l";
                    break;
                case FACENOTCONTINUOUS:
                    type = "c";
                    break;
                case TIMEOUT:
                    type = "t";
                    break;
                case TOOMANYFACELOST:
                    type = "o";
                    break;
                case MASK:
                    type = "m";
                    break;
                case NOTVIDEO:
                    type = "n";
                    break;
            }
            builder.append(type);
            builder.append("\n");
        }
    }

    public final void appendDetectionType(DetectionType detectionType) {
        synchronized (this) {
            if (detectionType == null) {
                return;
            }

            appendTimestamp();

            String type = "";
            switch (detectionType) {
                case NONE:
                    type = "N";
                    break;
                case DONE:
                    type = "O";
                    break;
                case AIMLESS:
                    type = "A";
                    break;
                case BLINK:
                    type = "E";
                    break;
                case MOUTH:
                    type = "M";
                    break;
                case POS_YAW:
                    type = "Y";
                    break;
                case POS_YAW_LEFT:
                    type = "L";
                    break;
                case POS_YAW_RIGHT:
                    type = "R";
                    break;
                case POS_PITCH:
                    type = "P";
                    break;
                case POS_PITCH_UP:
                    type = "U";
                    break;
                case POS_PITCH_DOWN:
                    type = "D";
                    break;
            }

            builder.append(type);
            builder.append("\n");
        }
    }

    @Override
    public final String toString() {
        synchronized (this) {
            return builder.toString();
        }
    }

}
