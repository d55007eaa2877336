/*
 * Receives the result of a theme file download started by ThemeDownloadTask. Only completion is
 * handled; start, progress, batch and error events are ignored. On finish, the saved file is read
 * into the theme model's JSON and the task's callback is notified with the task's theme key, so a
 * failed download produces no callback at all.
 */
package com.alipay.mobile.apiexecutor.impl;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.antui.excutor.model.AUThemeModel;

final class ThemeDownloadCallback implements APFileDownCallback {
    private final ThemeDownloadTask task;
    private final AUThemeModel themeModel;

    ThemeDownloadCallback(ThemeDownloadTask task, AUThemeModel model) {
        this.task = task;
        this.themeModel = model;
    }

    @Override
    public void onDownloadStart(APMultimediaTaskModel model) {

    }

    @Override
    public void onDownloadProgress(APMultimediaTaskModel model, int status, long progress, long total) {

    }

    @Override
    public void onDownloadError(APMultimediaTaskModel model, APFileDownloadRsp rsp) {

    }

    @Override
    public void onDownloadFinished(final APMultimediaTaskModel model, final APFileDownloadRsp rsp) {
        // Both a response and a non-empty save path are required; a missing response or an empty
        // path drops the update without notice.
        if (rsp != null && !TextUtils.isEmpty(rsp.getFileReq().getSavePath())) {
            themeModel.themeJson = ThemeConfigServiceImpl.readThemeFile(rsp.getFileReq().getSavePath());
            task.callback.updateTheme(task.themeKey, themeModel);
        }

    }

    @Override
    public void onDownloadBatchProgress(APMultimediaTaskModel model, int batchIndex, int totalBatch, long progress, long total) {

    }
}
