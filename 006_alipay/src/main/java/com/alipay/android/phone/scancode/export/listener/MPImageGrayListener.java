package com.alipay.android.phone.scancode.export.listener;

/**
 * 摄像头回传图片的灰度通知
 */
public interface MPImageGrayListener {
    /**
     * 灰度下限参考值
     */
    final int LOW_IMAGE_GRAY = 50;

    /**
     * 灰度上限参考值
     */
    final int HIGH_IMAGE_GRAY = 140;

    /**
     * 获取到一帧画面的灰度后，会回调此方法。
     *
     * @param imageGray 图像灰度
     */
    void onGetImageGray(int imageGray);
}
