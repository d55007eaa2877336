package com.alipay.mobile.security.faceauth.circle.workspace;

import android.content.res.Resources;
import android.graphics.RectF;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.api.FaceFrame;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;

/**
 * Checks each frame's face against the pose the capture expects (the same ranges that
 * BaseTask.computePoseScore scores: width 0.3 to 0.7 of the frame, yaw within ±0.6, pitch within
 * ±0.4, the whole face in the frame) and gives the tip text the circle shows.
 */
public class PoseUtil {
    private final FaceRemoteConfig config;
    private final Resources resources;

    /**
     * resources may be null; the tips are then empty.
     */
    public PoseUtil(FaceRemoteConfig config, Resources resources) {
        this.config = config == null ? new FaceRemoteConfig() : config;
        this.resources = resources;
    }

    public PoseStatus checkPose(FaceFrame frame) {
        PoseStatus status = new PoseStatus();
        if (frame == null || !frame.hasFace()) {
            return status;
        }
        status.setHasFace(true);
        String poseText = null;
        RectF pos = frame.getFacePos();
        if (pos == null || pos.left < 0 || pos.top < 0 || pos.left + pos.width() > 1.0f
                || pos.top + pos.height() > 1.0f) {
            poseText = getText(R.string.face_detect_toast_not_in_screen);
        } else if (pos.width() < 0.3f) {
            poseText = getText(R.string.face_detect_toast_too_far);
        } else if (pos.width() > 0.7f) {
            poseText = getText(R.string.face_detect_toast_too_close);
        } else if (Math.abs(frame.getYawAngle()) > 0.6f || Math.abs(frame.getPitchAngle()) > 0.4f) {
            poseText = getText(R.string.face_detect_toast_pitch_angle_not_suitable);
        }
        if (poseText != null) {
            status.setPoseText(poseText);
            return status;
        }
        status.setPoseOk(true);
        status.setQualityOk(frame.getFaceQuality() >= config.getAlgorithm().getYunqiQuality());
        return status;
    }

    public String getTopText_noface() {
        return getText(R.string.face_circle_adjust_face);
    }

    /**
     * The config's top text when it has one.
     */
    public String getTopText_quality() {
        String topText = config.getColl().getTopText();
        if (!StringUtil.isNullorEmpty(topText)) {
            return topText;
        }
        return getText(R.string.face_circle_adjust_face);
    }

    public String getTopText_blink() {
        return getText(R.string.face_circle_adjust_blink);
    }

    private String getText(int id) {
        if (resources == null) {
            return "";
        }
        try {
            return resources.getString(id);
        } catch (Exception e) {
            BioLog.e(e);
            return "";
        }
    }
}
