/*
 * Handles the dialog's cancel button: when an upload is in progress, as shown by a non-null
 * uploadTaskId, it asks the MultimediaFileService to cancel that task, then dismisses the dialog
 * in every case.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.mobile.framework.AlipayApplication;

final class VideoUploadCancelListener implements OnClickListener {
    final ArVideoUploadDialog dialog;

    VideoUploadCancelListener(ArVideoUploadDialog arVideoUploadDialog) {
        this.dialog = arVideoUploadDialog;
    }

    public final void onClick(View view) {
        if (this.dialog.uploadTaskId != null) {
            // The service is looked up by interface name at click time; if none is found, the
            // dialog still closes without cancelling.
            MultimediaFileService multimediaFileService = (MultimediaFileService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class.getName());
            if (multimediaFileService != null) {
                multimediaFileService.cancelUp(this.dialog.uploadTaskId);
            }
        }
        this.dialog.dismiss();
    }
}
