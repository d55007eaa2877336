package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APRequestParam;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.MediaDiskCache;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.DjangoClient;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.PathUtils;
import com.alipay.mobile.common.utils.FileUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The base of an upload task: its requests, its record and the callbacks told how it goes, its
 * cancel, and the file cache that an uploaded file is kept in under its new cloud id.
 */
public abstract class FileUpMMTask {
    private static final Logger logger = Logger.getLogger("FileUpMMTask");

    public static final String TASK_CANCELED = "multimedia_file_task_canceled";

    protected final List<APFileReq> fileReqList;
    protected final APMultimediaTaskModel taskInfo;
    protected final List<APFileUploadCallback> callbacks = new CopyOnWriteArrayList<APFileUploadCallback>();
    /** The task's name in the logs: its tag and task id. */
    protected String name;
    /** The business type of the first request, for the upload log. */
    protected String bizType;
    /** A worker's task that cancels this one. */
    private volatile FileWorker.Progress progress;

    protected FileUpMMTask(Context context, List<APFileReq> reqs, APMultimediaTaskModel task) {
        this.fileReqList = reqs;
        this.taskInfo = task;
        this.bizType = reqs == null || reqs.isEmpty() ? null : reqs.get(0).getBizType();
        setTag("FileUpMMTask");
    }

    protected void setTag(String tag) {
        name = tag + "_" + (taskInfo == null ? null : taskInfo.getTaskId());
    }

    public void setProgress(FileWorker.Progress progress) {
        this.progress = progress;
    }

    public boolean isCanceled() {
        return progress != null && progress.isCancelled();
    }

    /** Ends the running upload with a RuntimeException once the task is canceled. */
    void checkCanceled() {
        if (isCanceled()) {
            throw new RuntimeException(TASK_CANCELED);
        }
    }

    protected DjangoClient getDjangoClient(APRequestParam requestParam) {
        return new DjangoClient();
    }

    /**
     * Checks the requests before the upload: null when they can be uploaded, else the error (code
     * 5 when canceled, 3 when there is no request or it has neither data nor a file).
     */
    public APFileRsp taskRun() {
        APFileRsp rsp = null;
        if (isCanceled()) {
            rsp = new APFileRsp();
            rsp.setRetCode(FileWorker.CODE_CANCEL);
            rsp.setMsg(TASK_CANCELED);
        } else if (fileReqList == null || fileReqList.isEmpty()) {
            rsp = new APFileRsp();
            rsp.setRetCode(FileWorker.CODE_PARAM_ERROR);
            rsp.setMsg("no file to upload");
        } else {
            APFileReq req = fileReqList.get(0);
            if (req.getUploadData() == null && TextUtils.isEmpty(req.getSavePath())) {
                rsp = new APFileRsp();
                rsp.setRetCode(FileWorker.CODE_PARAM_ERROR);
                rsp.setMsg("no data and no path");
            }
        }
        taskInfo.setStatus(rsp == null ? APMultimediaTaskModel.STATUS_RUNNING : APMultimediaTaskModel.STATUS_FAIL);
        return rsp;
    }

    /** Whether the upload's end is written to the upload log: not for a cancel. */
    protected boolean isNeedUCLog(APFileReq req, int retCode) {
        return req != null && retCode != FileWorker.CODE_CANCEL;
    }

    /**
     * Keeps the uploaded data or file in the file cache under the request's new cloud id; returns
     * the cached file's path, or the local path when the request wants no cache.
     */
    protected String addCacheFile(APFileReq req) {
        if (!req.isNeedCache()) {
            return PathUtils.extractPath(req.getSavePath());
        }
        File file;
        if (req.getUploadData() != null) {
            file = MediaDiskCache.get().save(MediaDiskCache.TYPE_FILE, req.businessId, req.getCloudId(), req.getUploadData());
        } else {
            file = copyToCache(req.getCloudId(), req.getSavePath(), req.businessId);
        }
        return file == null ? null : file.getAbsolutePath();
    }

    /** Copies the local file into the file cache under the cloud id, unless it is there already. */
    protected File copyToCache(String cloudId, String savePath, String businessId) {
        MediaDiskCache cache = MediaDiskCache.get();
        File cached = cache.findFile(MediaDiskCache.TYPE_FILE, cloudId);
        if (cached != null) {
            return cached;
        }
        String path = PathUtils.extractPath(savePath);
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        File file = cache.getFile(MediaDiskCache.TYPE_FILE, businessId, cloudId);
        if (!FileUtils.copyFile(new File(path), file)) {
            logger.w("copyToCache fail: " + path);
            return null;
        }
        return file;
    }

    protected void notifyUploadStart(APMultimediaTaskModel task) {
        task.setStatus(APMultimediaTaskModel.STATUS_RUNNING);
        for (APFileUploadCallback callback : callbacks) {
            callback.onUploadStart(task);
        }
    }

    protected void notifyUploadProgress(APMultimediaTaskModel task, int progress, long current, long total) {
        task.setCurrentSize(current);
        task.setTotalSize(total);
        for (APFileUploadCallback callback : callbacks) {
            callback.onUploadProgress(task, progress, current, total);
        }
    }

    protected void notifyUploadFinish(APMultimediaTaskModel task, APFileUploadRsp rsp) {
        task.setStatus(APMultimediaTaskModel.STATUS_SUCCESS);
        for (APFileUploadCallback callback : callbacks) {
            callback.onUploadFinished(task, rsp);
        }
    }

    protected void notifyUploadError(APMultimediaTaskModel task, APFileUploadRsp rsp) {
        task.setStatus(rsp.getRetCode() == FileWorker.CODE_CANCEL ? APMultimediaTaskModel.STATUS_CANCEL
                : APMultimediaTaskModel.STATUS_FAIL);
        for (APFileUploadCallback callback : callbacks) {
            callback.onUploadError(task, rsp);
        }
    }
}
