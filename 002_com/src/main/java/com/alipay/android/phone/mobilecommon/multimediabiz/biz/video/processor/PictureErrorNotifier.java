/*
 * Reports a failed capture to the task's listener with code 2 and the task's camera;
 * CapturePictureTask posts it to the caller's handler.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

class PictureErrorNotifier implements Runnable {

    final CapturePictureTask task;

    PictureErrorNotifier(CapturePictureTask task) {
        this.task = task;
    }

    public void run() {
        this.task.listener.onPictureTakenError(2, this.task.camera);
    }
}
