/*
 * Receives the album picker's choice for a PhotoPicker and starts a background decode of the first
 * photo. The picker's picking flag guards the work. It is set on entry and cleared on each early
 * exit or failure; on success, QrDecodeTask clears it after decoding. Each failure path restarts
 * the camera preview, so scanning resumes.
 */
package com.alipay.mobile.scan.ui.ma;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ServiceLocator;

import java.util.List;

final class PhotoSelectHandler implements PhotoSelectListener {
    final PhotoPicker picker;

    PhotoSelectHandler(PhotoPicker photoPicker) {
        this.picker = photoPicker;
    }

    public final void onPhotoSelected(List<PhotoInfo> list, Bundle bundle) {
        ScanLogger.debug2("TMImageChoose", "onPhotoSelected");
        // A selection that arrives while a decode is still running is ignored, and the flag is
        // left as it is.
        if (this.picker.picking) {
            return;
        }
        this.picker.picking = true;
        // A null or empty list counts as no choice.
        if (list == null || list.size() <= 0) {
            if (this.picker.scanView != null) {
                this.picker.scanView.startPreview();
            }
            this.picker.picking = false;
            return;
        }
        // Only the first photo is used; any further selections are dropped.
        PhotoInfo photoInfo = list.get(0);
        if (photoInfo == null || TextUtils.isEmpty(photoInfo.getPhotoPath())) {
            if (this.picker.scanView != null) {
                this.picker.scanView.startPreview();
            }
            this.picker.picking = false;
            return;
        }
        try {
            PhotoPicker photoPicker = this.picker;
            // Drop the 7-character prefix of the photo path
            String imagePath = photoInfo.getPhotoPath().substring(7);
            if (TextUtils.isEmpty(imagePath)) {
                if (photoPicker.scanView != null) {
                    photoPicker.scanView.startPreview();
                }
                photoPicker.picking = false;
                return;
            }
            TaskScheduleService service = (TaskScheduleService) ServiceLocator.getInstance()
                    .getService(TaskScheduleService.class.getName());
            if (service == null) {
                if (photoPicker.scanView != null) {
                    photoPicker.scanView.startPreview();
                }
                photoPicker.picking = false;
                return;
            }
            // onDecodeStart fires after the executor is looked up.
            if (photoPicker.callback != null) {
                photoPicker.callback.onDecodeStart();
            }
            // From here the decode task owns the picking flag, so this method does not clear it on
            // success.
            service.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new QrDecodeTask(photoPicker, imagePath));
        } catch (Exception e) {
            ScanLogger.error2("TMImageChoose", "executeDecodeQrImageFromPath error: " + e.getMessage());
            if (this.picker.scanView != null) {
                this.picker.scanView.startPreview();
            }
            this.picker.picking = false;
        }
    }

    /**
     * Cancelling the album only resumes the preview. picking is untouched, because this path never
     * sets it.
     */
    public final void onSelectCanceled() {
        if (this.picker.scanView != null) {
            this.picker.scanView.startPreview();
        }
    }
}
