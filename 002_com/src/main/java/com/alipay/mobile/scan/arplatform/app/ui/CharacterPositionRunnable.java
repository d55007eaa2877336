/*
 * Places a Lottie view over a point given in camera-picture coordinates and then starts its
 * animation. The preview size, view size, camera facing and orientation are read from the
 * character view when the task runs, so the values current at that moment are used.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.graphics.Point;

import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.mobile.scan.arplatform.app.util.UiUtils;

final class CharacterPositionRunnable implements Runnable {
    final ScanCharacterView scanCharacterView;
    final int pictureX;
    final int pictureY;
    final LottieAnimationView animationView;

    CharacterPositionRunnable(ScanCharacterView view, int i, int i1, LottieAnimationView view1) {
        scanCharacterView = view;
        pictureX = i;
        pictureY = i1;
        animationView = view1;
    }

    @Override
    public final void run() {
        Point point = UiUtils.mapPointFromPicToView(pictureX, pictureY, scanCharacterView.previewWidth, scanCharacterView.previewHeight,
                scanCharacterView.viewWidth, scanCharacterView.viewHeight,
                scanCharacterView.cameraFacing, scanCharacterView.cameraOrientation);

        // Subtracting half of pointSize centers the view on the mapped point. For example, a point
        // mapped to (300, 200) with pointSize 40 puts the view's corner at (280, 180).
        animationView.setX(point.x - scanCharacterView.pointSize / 2);
        animationView.setY(point.y - scanCharacterView.pointSize / 2);
        animationView.playAnimation();
    }
}
