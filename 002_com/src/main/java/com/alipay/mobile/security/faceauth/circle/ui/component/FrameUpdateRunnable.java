/*
 * Applies one frame's readings to a FaceAlgorithmInfoPattern on the UI thread; showInfo posts it
 * with the frame and device values captured at posting time. With a face, it writes each reading
 * as text and logs the left-eye ratio history every 100 frames. It also animates processBar2
 * toward a pose score from 0 to 100. Without a frame or face size, it zeroes every field, both
 * counters and both progress bars.
 */
package com.alipay.mobile.security.faceauth.circle.ui.component;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.api.FaceFrame;

final class FrameUpdateRunnable implements Runnable {
    final FaceAlgorithmInfoPattern owner;
    final FaceFrame frame;
    final int deviceAngle;
    final int deviceLight;

    FrameUpdateRunnable(FaceAlgorithmInfoPattern owner, FaceFrame frame, int deviceAngle,
            int deviceLight) {
        this.owner = owner;
        this.frame = frame;
        this.deviceAngle = deviceAngle;
        this.deviceLight = deviceLight;
    }

    public void run() {
        // A null frame and a frame without a face size both take the zeroing branch below.
        if (frame != null && frame.getFaceSize() != null) {
            owner.hasFaceView.setText(frame.hasFace() + "");
            owner.faceQualityView.setText(frame.getFaceQuality() + "");
            // Quality is cast to int, so any fraction is dropped.
            owner.processBar.setProgress((int) frame.getFaceQuality());
            owner.faceLightView.setText(frame.getBrightness() + "");
            owner.faceLocationView.setText("[" + frame.getFacePos().left + "," + frame.getFacePos().top + "]");
            owner.faceSizeView.setText("[" + frame.getFacePos().width() + "," + frame.getFacePos().height() + "]");
            owner.facePitchView.setText(frame.getPitchAngle() + "");
            owner.faceYawView.setText(frame.getYawAngle() + "");
            // Counts are read from the owner when this runs, so frames counted after this one was
            // posted are already included.
            owner.blinkCountView.setText(owner.blinkCount + "");
            owner.mouthCountView.setText(owner.mouthCount + "");

            owner.eyeDetView.setText(frame.getLeftEyeHwratio() + "");
            owner.deviceAngleView.setText(deviceAngle + "");
            owner.deviceLightView.setText(deviceLight + "");
            owner.gaussianView.setText(frame.getGaussianBlur() + "");
            owner.motionView.setText(frame.getMotionBlur() + "");
            owner.mouthOcclusionView.setText(frame.getMouthOcclusion() + "");
            owner.eyeLeftOcclusionView.setText(frame.getEyeLeftOcclussion() + "");
            owner.eyeRightOcclusionView.setText(frame.getEyeRightOcclussion() + "");

            // The text is stored after it is set, so the history holds the exact strings shown;
            // the list is logged on one line and emptied as soon as it reaches 100.
            owner.leftEyeDetHistory.add(this.owner.eyeDetView.getText().toString());
            if (owner.leftEyeDetHistory.size() >= 100) {
                BioLog.i("leftEyeDet1:" + this.owner.leftEyeDetHistory.toString());
                this.owner.leftEyeDetHistory.clear();
            }

            // 以加权距离衡量人脸大小、偏航与俯仰偏离理想值的程度
            double w = FaceAlgorithmInfoPattern.normalize(frame.getFacePos().width(), 0.40f, 0.70f, 0.30f), a = 1.0;
            double y = FaceAlgorithmInfoPattern.normalize(frame.getYawAngle(), 0.0f, 0.6f, -0.6f),  b = 1.0;
            double p = FaceAlgorithmInfoPattern.normalize(frame.getPitchAngle(), 0.0f, 0.4f, -0.4f), c = 4.0;
            // dist = sqrt(1 + 1 + 16), about 4.243, is the largest newDist, reached when every
            // normalized value is ±1, so coef stays in [0, 1]. Width 0.55 with yaw and pitch 0
            // gives w = 0.5, coef about 0.882 and destProgress 88; pitch 0.4 alone gives newDist 4
            // and destProgress 5, since pitch weighs four times more.
            double dist = Math.sqrt(a * a + b * b + c * c);
            double newDist = Math.sqrt(Math.pow(a * w, 2) + Math.pow(b * y, 2) + Math.pow(c * p, 2));
            double coef = 1.0 - newDist / dist;

            int destProgress = (int) (coef * 100);
            int currentProgress = owner.processBar2.getProgress();

            // Frames arriving while a processBar2 animation runs still update the text but start
            // no new animation.
            if (!owner.animating) {
                owner.animating = true;

                final ValueAnimator animator = ValueAnimator.ofInt(currentProgress, destProgress);
                animator.setDuration(500L);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new AnimatedProgressListener(owner, animator, destProgress));
                animator.start();
            }
        } else {
            // Same zeroing as the reset button, but without the listener callback or the
            // fill-to-100 animation.
            owner.hasFaceView.setText("false");
            owner.faceQualityView.setText("0");
            owner.faceLightView.setText("0");
            owner.faceSizeView.setText("[0,0]");
            owner.faceLocationView.setText("[0,0]");
            owner.facePitchView.setText("0");
            owner.faceYawView.setText("0");
            owner.blinkCountView.setText("0");
            owner.mouthCountView.setText("0");
            owner.deviceAngleView.setText("0");
            owner.deviceLightView.setText("0");
            owner.gaussianView.setText("0");
            owner.motionView.setText("0");
            owner.mouthOcclusionView.setText("0");
            owner.eyeLeftOcclusionView.setText("0");
            owner.eyeRightOcclusionView.setText("0");
            owner.eyeDetView.setText("0");
            owner.blinkCount = 0;
            owner.mouthCount = 0;
            owner.processBar.setProgress(0);
            owner.processBar2.setProgress(0);
        }

    }

}
