package com.alipay.mobile.android.security.avatar.view;

final class CropperBounceListener implements BounceAnimationHelper.BounceUpdateListener {

    final ImageCropperView cropperView;

    CropperBounceListener(ImageCropperView imageCropperView) {
        this.cropperView = imageCropperView;
    }

    /**
     * Applies one bounce step to the live matrix: the scale around the last pinch centre (kept in
     * image coordinates, so it is mapped back to the screen first), then the move.
     */
    public final void onBounceUpdate(float dx, float dy, float scale) {
        float[] pivot = new float[2];
        this.cropperView.imageMatrix.mapPoints(pivot, this.cropperView.lastTouchPoint);
        this.cropperView.imageMatrix.postScale(scale, scale, pivot[0], pivot[1]);
        this.cropperView.imageMatrix.postTranslate(dx, dy);
        this.cropperView.imageMatrix.mapRect(this.cropperView.imageRect, this.cropperView.baseRect);
        this.cropperView.invalidate();
    }
}
