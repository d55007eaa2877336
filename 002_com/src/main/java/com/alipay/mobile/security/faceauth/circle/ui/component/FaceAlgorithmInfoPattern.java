/*
 * Shows a live debug panel of per-frame face readings and a pose score. showInfo counts blinks and
 * open mouths on the calling thread, then posts a FrameUpdateRunnable to a main-thread Handler.
 * That runnable writes each reading into the TextViews, fills processBar with face quality and
 * animates processBar2 toward a score built with normalize. The runnable and ResetClickListener
 * work on this view's package-private fields directly and share the animating flag, so a new
 * processBar2 animation starts only while that flag is false. The reset button zeroes the panel
 * and notifies the Listener.
 */
package com.alipay.mobile.security.faceauth.circle.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.faceauth.api.FaceFrame;

import java.util.ArrayList;
import java.util.List;

public class FaceAlgorithmInfoPattern extends RelativeLayout {

    private Button resetButton = null;

    TextView hasFaceView = null;
    TextView faceQualityView = null;
    TextView faceLightView = null;
    TextView faceSizeView = null;
    TextView faceLocationView = null;
    TextView facePitchView = null;
    TextView faceYawView = null;
    TextView blinkCountView = null;
    TextView mouthCountView = null;
    TextView deviceAngleView = null;
    TextView deviceLightView = null;
    TextView gaussianView = null;
    TextView motionView = null;
    TextView mouthOcclusionView = null;
    TextView eyeLeftOcclusionView = null;
    TextView eyeRightOcclusionView = null;
    TextView eyeDetView = null;

    /**
     * processBar receives the integer face quality; processBar2 receives the pose score in the
     * range 0 to 100.
     */
    ProgressBar processBar, processBar2;

    Handler handler = null;
    /**
     * Counts of frames flagged as blink or open mouth since the last reset; showInfo increments
     * them, and the reset button or a faceless frame sets them back to 0.
     */
    int blinkCount = 0;
    int mouthCount = 0;
    // The value processBar2's running animation last reached.
    int counter = 0;
    /**
     * Set when a processBar2 animation starts; while it is true, neither FrameUpdateRunnable nor
     * the reset button starts another one.
     */
    boolean animating = false;
    /**
     * Raw-typed list of the displayed left-eye ratio strings; FrameUpdateRunnable fills it, then
     * logs and empties it at 100 entries.
     */
    List leftEyeDetHistory = new ArrayList();

    public FaceAlgorithmInfoPattern(Context context) {
        super(context);
        initViews();
    }

    public FaceAlgorithmInfoPattern(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FaceAlgorithmInfoPattern(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflating with attachToRoot true returns this view, so view.findViewById and the plain
        // findViewById calls below search the same tree.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.face_circle_pattern_algorithm_info_item, this, true);

        resetButton = (Button) view.findViewById(R.id.face_circle_reset);
        hasFaceView = (TextView) view.findViewById(R.id.face_circle_has_face);
        faceQualityView = (TextView) view.findViewById(R.id.face_circle_face_quality);
        faceLightView = (TextView) view.findViewById(R.id.face_circle_face_light);
        faceSizeView = (TextView) view.findViewById(R.id.face_circle_face_size);
        faceLocationView = (TextView) view.findViewById(R.id.face_circle_face_location);
        facePitchView = (TextView) view.findViewById(R.id.face_circle_face_pitch);
        faceYawView = (TextView) view.findViewById(R.id.face_circle_face_yaw);
        blinkCountView = (TextView) view.findViewById(R.id.face_circle_blink_count);
        mouthCountView = (TextView) view.findViewById(R.id.face_circle_mouth_count);
        deviceAngleView = (TextView) view.findViewById(R.id.face_circle_device_angle);
        deviceLightView = (TextView) view.findViewById(R.id.face_circle_device_light);
        processBar = (ProgressBar) view.findViewById(R.id.face_circle_face_process);
        processBar2 = (ProgressBar) view.findViewById(R.id.face_circle_face_process2);
        eyeDetView = (TextView) findViewById(R.id.face_circle_face_eye_det);
        gaussianView = (TextView) findViewById(R.id.face_circle_face_gaussian);
        motionView = (TextView) findViewById(R.id.face_circle_face_motion);
        mouthOcclusionView = (TextView) findViewById(R.id.face_circle_mouth_occlusion);
        eyeLeftOcclusionView = (TextView) findViewById(R.id.face_circle_eye_left_occlusion);
        eyeRightOcclusionView = (TextView) findViewById(R.id.face_circle_eye_right_occlusion);

        // Main-looper handler, so showInfo may be called from a camera or worker thread while the
        // view updates still run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        resetButton.setOnClickListener(new ResetClickListener(this));
    }

    public interface Listener {
        void onComplete();
        void onReset();
    }

    /**
     * Null until setListener is called; ResetClickListener checks for null before calling onReset.
     */
    Listener listener;

    public void setListener(Listener l) {
        listener = l;
    }

    public void showInfo(final FaceFrame frame, final int deviceAngle, final int deviceLight) {
        // frame is dereferenced here, so callers must pass a non-null frame; the counts change
        // before the post, so the posted update already includes this frame.
        if (frame.isEyeBlink()) {
            blinkCount++;
        }

        if (frame.isMouthOpen()) {
            mouthCount++;
        }

        handler.post(new FrameUpdateRunnable(this, frame, deviceAngle, deviceLight));

    }

    // 将数值截断到 [lower, upper] 后按 middle 归一化到 [-1, 1]
    static double normalize(float actual, float middle, float upper, float lower) {
        // middle must lie strictly between lower and upper, otherwise one half of the range would
        // have zero or negative width; note that upper comes before lower in the parameters.
        if (middle >= upper || middle <= lower) {
            throw new IllegalArgumentException("expect value error");
        }
        if (actual > upper) {
            actual = upper;
        } else if (actual < lower) {
            actual = lower;
        }

        // Each side is scaled on its own, so the mapping is piecewise linear: normalize(0.55f,
        // 0.40f, 0.70f, 0.30f) gives 0.15/0.30, about 0.5, while 0.20f clamps to 0.30 and gives
        // -0.10/0.10 = -1.
        if (actual >= middle) {
            return (actual - middle) / (upper - middle);
        } else {
            return (actual - middle) / (middle - lower);
        }
    }

}
