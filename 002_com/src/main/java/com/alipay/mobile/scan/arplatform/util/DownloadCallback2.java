/*
 * Turns download events for AR resources into ARResourceCenter notifications keyed by cloud id. An
 * error clears the cached file and reports a failure reason, and progress is forwarded as it
 * arrives. A finished download goes to a DownloadFinishTask on an ordered executor, so extraction
 * runs away from the callback.
 */
package com.alipay.mobile.scan.arplatform.util;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.scan.arplatform.Logger;

final class DownloadCallback2 implements APFileDownCallback {
    /**
     * Owning resource center; DownloadFinishTask also reaches the center's fileService, requestMap
     * and notify methods through this field.
     */
    final ARResourceCenter center;

    DownloadCallback2(ARResourceCenter arResourceCenter) {
        this.center = arResourceCenter;
    }

    public void onDownloadBatchProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, int i1, long l, long l1) {
        Logger.d("ARResourceCenter", "onDownloadBatchProgress");
    }

    public void onDownloadError(APMultimediaTaskModel apMultimediaTaskModel, APFileDownloadRsp apFileDownloadRsp) {
        // A response without a file request carries no cloud id, so no cache is cleared and no
        // failure is reported for it.
        if (apFileDownloadRsp != null && apFileDownloadRsp.getFileReq() != null) {
            Logger.d("ARResourceCenter", new StringBuilder("onDownloadError: retCode is ").append(apFileDownloadRsp.getRetCode()).append(", msg is ").append(apFileDownloadRsp.getMsg()).toString());
            String cloudId = apFileDownloadRsp.getFileReq().getCloudId();
            // The cached download is deleted on every error, whatever the return code.
            center.fileService.deleteFileCache(cloudId);
            // Return code 4 is reported as MD5_NOT_MATCH; every other code becomes DOWNLOAD_FAIL.
            if (4 == apFileDownloadRsp.getRetCode()) {
                this.center.notifyResourceFailure(cloudId, "MD5_NOT_MATCH");
            } else {
                this.center.notifyResourceFailure(cloudId, "DOWNLOAD_FAIL");
            }
        }
    }

    public void onDownloadFinished(APMultimediaTaskModel apMultimediaTaskModel, APFileDownloadRsp apFileDownloadRsp) {
        Logger.d("ARResourceCenter", "onDownloadFinished");
        // A cloud id is required because DownloadFinishTask looks the pending request up by it.
        if (apFileDownloadRsp != null && apFileDownloadRsp.getFileReq() != null && apFileDownloadRsp.getFileReq().getCloudId() != null) {
            TaskScheduleService scheduleService = (TaskScheduleService) MicroServiceUtil.getServiceByInterface(TaskScheduleService.class);
            if (scheduleService != null) {
                OrderedExecutor orderedExecutor = scheduleService.acquireOrderedExecutor();
                if (orderedExecutor != null) {
                    // Every finish task is submitted under the same key "KEY_AR_FILE_TASK". If the
                    // schedule service or the executor is unavailable, the response is dropped
                    // with no ready or failure notification.
                    orderedExecutor.submit("KEY_AR_FILE_TASK", new DownloadFinishTask(this, apFileDownloadRsp));
                }
            }
        } else {
            Logger.d("ARResourceCenter", "invalid APFileDownloadRsp.");
        }
    }

    public void onDownloadProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, long l, long l1) {
        Logger.d("ARResourceCenter", new StringBuilder("onDownloadProgress:").append(i).append(",").append(l).append(",l1").toString());
        if (apMultimediaTaskModel != null && apMultimediaTaskModel.getCloudId() != null) {
            // The integer progress from the download service is passed on unchanged.
            this.center.notifyResourceDownloading(apMultimediaTaskModel.getCloudId(), i);
        }
    }

    public void onDownloadStart(APMultimediaTaskModel apMultimediaTaskModel) {
        String taskId = null;
        String str = "ARResourceCenter";
        StringBuilder builder = new StringBuilder("onDownloadStart: taskId is ");
        if (apMultimediaTaskModel != null) {
            taskId = apMultimediaTaskModel.getTaskId();
        }
        Logger.d(str, builder.append(taskId).toString());
    }
}
