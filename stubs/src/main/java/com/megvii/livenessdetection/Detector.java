/*
 * Stand-in for the detector of a face-liveness SDK (outside SDK of another maker, not served here).
 * Only the members the project calls: the kinds of action the detector asks for, and the kinds of
 * failure it reports.
 */
package com.megvii.livenessdetection;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Detector {

    public enum DetectionType {
        NONE,
        DONE,
        AIMLESS,
        BLINK,
        MOUTH,
        POS_YAW,
        POS_YAW_LEFT,
        POS_YAW_RIGHT,
        POS_PITCH,
        POS_PITCH_UP,
        POS_PITCH_DOWN
    }

    public enum DetectionFailedType {
        ACTIONBLEND,
        FACELOSTNOTCONTINUOUS,
        FACENOTCONTINUOUS,
        TIMEOUT,
        TOOMANYFACELOST,
        MASK,
        NOTVIDEO
    }

    /**
     * Told each analysed frame, an action passed (answering the next action to ask for), or the
     * check failed.
     */
    public interface DetectionListener {

        void onFrameDetected(long timeStamp, DetectionFrame frame);

        DetectionType onDetectionSuccess(DetectionFrame frame);

        void onDetectionFailed(DetectionFailedType type);
    }

    /*
     * No liveness engine ships with this build: init refuses to load a model, so the detector
     * never becomes ready, and every detection call reports that nothing was detected.
     */
    private final DetectionConfig config;
    private DetectionListener listener;
    private DetectionType detectionType = DetectionType.NONE;
    private boolean ready;

    public Detector(Context context, DetectionConfig config) {
        this.config = config;
    }

    public static String getVersion() {
        return "";
    }

    public boolean init(Context context, byte[] model, String license) {
        ready = false;
        return ready;
    }

    public void setDetectionListener(DetectionListener listener) {
        this.listener = listener;
    }

    public void changeDetectionType(DetectionType type) {
        this.detectionType = type;
    }

    public void reset() {
        detectionType = DetectionType.NONE;
    }

    /**
     * False while no engine is ready, which is always here.
     */
    public boolean doDetection(byte[] yuvData, int width, int height, int angle) {
        return ready;
    }

    /**
     * Null while no engine is ready.
     */
    public DetectionFrame faceQualityDetection(Bitmap bitmap) {
        return null;
    }

    public List<DetectionFrame> getValidFrame() {
        return new ArrayList<DetectionFrame>();
    }

    public String getLog() {
        return "";
    }

    public void release() {
        ready = false;
        listener = null;
    }
}
