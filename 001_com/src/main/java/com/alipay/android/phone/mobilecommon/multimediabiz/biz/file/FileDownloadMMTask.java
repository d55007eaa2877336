package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.MediaDiskCache;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.DjangoClient;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.DownloadResponseHelper;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.IOUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.TransferredListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.output.ProgressOutputStream;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.FilesDownReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.FilesDownResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.http.HttpManager;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Downloads the files of its requests and tells its callbacks how it goes. One cloud id is read
 * from the media server into its save path (by default the file cache), going on from the
 * ".dltmp" part that a broken try left; several cloud ids come in one batch response, in the
 * order of the requests; an http(s) url goes through the project's transport.
 */
public class FileDownloadMMTask {
    private static final String TAG = "FileDownloadMMTask";

    static final Logger logger = Logger.getLogger(TAG);

    public static final String TASK_CANCELED = "multimedia_file_task_canceled";

    private static HttpManager httpManager;

    private final Context context;
    final List<APFileReq> fileReqList;
    final APMultimediaTaskModel taskInfo;
    final List<APFileDownCallback> callbacks = new CopyOnWriteArrayList<APFileDownCallback>();
    /** A worker's task that hears of the progress too and cancels this one. */
    private volatile FileWorker.Progress progress;

    /** The index in fileReqList of the next file of a batch response. */
    int curIndex;
    /** Bytes of the task's files on disk so far. */
    long hasDownloadSize;
    /** The last percentage told; -1 so that a first 0% is told too. */
    int lastProgress = -1;
    /** Bytes of the file that an earlier try left, asked from the server from there on. */
    long rangeSize;
    /** Set when the body has been read to the file's full length. */
    final AtomicBoolean bFinish = new AtomicBoolean(false);

    public FileDownloadMMTask(Context context, List<APFileReq> reqs, APMultimediaTaskModel task, APFileDownCallback cb) {
        this.context = context;
        this.fileReqList = reqs;
        this.taskInfo = task;
        if (cb != null) {
            callbacks.add(cb);
        }
    }

    public void setProgress(FileWorker.Progress progress) {
        this.progress = progress;
    }

    public boolean isCanceled() {
        return progress != null && progress.isCancelled();
    }

    /** Ends the running download with a RuntimeException once the task is canceled. */
    void checkCanceled() {
        if (isCanceled()) {
            throw new RuntimeException(TASK_CANCELED);
        }
    }

    /** The request's save path, or the file cache's place for its cloud id. */
    String getSavePath(APFileReq req) {
        if (!TextUtils.isEmpty(req.getSavePath())) {
            return req.getSavePath();
        }
        return MediaDiskCache.get().getFile(MediaDiskCache.TYPE_FILE, req.businessId, req.getCloudId()).getAbsolutePath();
    }

    void deleteFileInner(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            logger.w("deleteFileInner fail: " + path);
        }
    }

    void notifyDownloadStart(APMultimediaTaskModel task) {
        for (APFileDownCallback callback : callbacks) {
            callback.onDownloadStart(task);
        }
    }

    void notifyDownloadProgress(APMultimediaTaskModel task, int progress, long current, long total) {
        for (APFileDownCallback callback : callbacks) {
            callback.onDownloadProgress(task, progress, current, total);
        }
    }

    void notifyDownloadBatchProgress(APMultimediaTaskModel task, int progress, int index, long current, long total) {
        for (APFileDownCallback callback : callbacks) {
            callback.onDownloadBatchProgress(task, progress, index, current, total);
        }
    }

    /**
     * Told the bytes written of this try; with the part left by an earlier try they make the
     * task's progress against totalLength (0% while the length is unknown).
     */
    void onDownloadProgress(long transferred, long totalLength) {
        hasDownloadSize = rangeSize + transferred;
        taskInfo.setCurrentSize(hasDownloadSize);
        if (totalLength > 0) {
            taskInfo.setTotalSize(totalLength);
        }
        if (progress != null) {
            progress.onProgress(hasDownloadSize, totalLength > 0 ? totalLength : hasDownloadSize);
        }
        int percent = totalLength > 0 ? (int) (hasDownloadSize * 100F / totalLength) : 0;
        if (lastProgress != percent) {
            lastProgress = percent;
            notifyDownloadProgress(taskInfo, percent, hasDownloadSize, totalLength);
        }
    }

    /**
     * Runs the download and tells the callbacks its end: code 0 on success, 2 when no file server
     * is configured, 5 when canceled, 1 on any other failure (the server's http code goes into the
     * message).
     */
    public APFileDownloadRsp taskRun() {
        taskInfo.setStatus(APMultimediaTaskModel.STATUS_RUNNING);
        APFileDownloadRsp rsp = new APFileDownloadRsp();
        rsp.setFileReq(fileReqList.isEmpty() ? null : fileReqList.get(0));
        try {
            if (fileReqList.isEmpty()) {
                rsp.setRetCode(FileWorker.CODE_PARAM_ERROR);
                rsp.setMsg("no file to download");
            } else if (fileReqList.size() == 1 && FileWorker.isHttp(fileReqList.get(0).getCloudId())) {
                downloadHttp(fileReqList.get(0), rsp);
            } else {
                DjangoClient djangoClient = new DjangoClient();
                if (djangoClient.getServerUrl() == null) {
                    rsp.setRetCode(FileWorker.CODE_NO_SERVER);
                    rsp.setMsg(FileWorker.NO_SERVER);
                } else if (fileReqList.size() == 1) {
                    downloadSync(djangoClient, fileReqList.get(0), rsp);
                } else {
                    downloadBatch(djangoClient, rsp);
                }
            }
        } catch (RuntimeException e) {
            if (!TASK_CANCELED.equals(e.getMessage())) {
                logger.e(e, "taskRun");
            }
            rsp.setRetCode(FileWorker.CODE_EXCEPTION);
            rsp.setMsg(e.getMessage());
        } catch (Exception e) {
            logger.e(e, "taskRun");
            rsp.setRetCode(FileWorker.CODE_EXCEPTION);
            rsp.setMsg(e.getMessage());
        }
        if (isCanceled()) {
            rsp.setRetCode(FileWorker.CODE_CANCEL);
            rsp.setMsg(TASK_CANCELED);
        }
        int code = rsp.getRetCode();
        taskInfo.setStatus(code == FileWorker.CODE_SUCCESS ? APMultimediaTaskModel.STATUS_SUCCESS
                : code == FileWorker.CODE_CANCEL ? APMultimediaTaskModel.STATUS_CANCEL : APMultimediaTaskModel.STATUS_FAIL);
        for (APFileDownCallback callback : callbacks) {
            if (code == FileWorker.CODE_SUCCESS) {
                callback.onDownloadFinished(taskInfo, rsp);
            } else {
                callback.onDownloadError(taskInfo, rsp);
            }
        }
        return rsp;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static void setServerError(APFileDownloadRsp rsp, FilesDownResp resp) {
        rsp.setRetCode(FileWorker.CODE_EXCEPTION);
        rsp.setMsg("server code " + resp.getCode() + ": " + resp.getMsg());
        rsp.setTraceId(resp.getTraceId());
    }

    /** One cloud id, into a ".dltmp" file beside the save path, renamed once it is whole. */
    private void downloadSync(DjangoClient djangoClient, APFileReq req, APFileDownloadRsp rsp) throws IOException {
        String savePath = getSavePath(req);
        String tmpSavePath = savePath + ".dltmp";
        File tmpFile = new File(tmpSavePath);
        rangeSize = tmpFile.isFile() ? tmpFile.length() : 0;
        bFinish.set(false);
        FilesDownReq filesDownReq = new FilesDownReq(req.getCloudId());
        filesDownReq.setRange(rangeSize);
        checkCanceled();
        FilesDownResp resp = djangoClient.getFileApi().downloadBatch(filesDownReq);
        logger.d("downloadSync resp: " + resp);
        OutputStream out = null;
        try {
            if (!resp.isSuccess()) {
                setServerError(rsp, resp);
                return;
            }
            rsp.setTraceId(resp.getTraceId());
            if (!resp.isPartial()) {
                // the server sends the whole file, so the part of the earlier try goes
                rangeSize = 0;
                deleteFileInner(tmpSavePath);
            }
            long totalLength = resp.getContentLength() >= 0 ? rangeSize + resp.getContentLength() : -1;
            notifyDownloadStart(taskInfo);
            filesDownReq.setInputProgressListener(new DownloadSyncProgressListener(this, filesDownReq, totalLength));
            File parent = tmpFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            TransferredListener listener = rangeSize > 0 ? new TaskTransferListener2(this, totalLength)
                    : new TaskTransferListener(this, totalLength);
            out = new ProgressOutputStream(new FileOutputStream(tmpFile, rangeSize > 0), listener);
            copy(resp.getInputStream(), out);
            out.close();
            out = null;
            if (!bFinish.get()) {
                rsp.setRetCode(FileWorker.CODE_EXCEPTION);
                rsp.setMsg("download incomplete");
                return;
            }
            deleteFileInner(savePath);
            if (!tmpFile.renameTo(new File(savePath))) {
                rsp.setRetCode(FileWorker.CODE_EXCEPTION);
                rsp.setMsg("can't write " + savePath);
                return;
            }
            if (TextUtils.isEmpty(req.getSavePath())) {
                req.setSavePath(savePath);
            }
            rsp.setRetCode(FileWorker.CODE_SUCCESS);
            rsp.setMsg("success");
        } finally {
            IOUtils.closeQuietly(out);
            resp.close();
        }
    }

    /** Several cloud ids in one response; each file goes straight to its save path. */
    private void downloadBatch(DjangoClient djangoClient, APFileDownloadRsp rsp) throws IOException {
        StringBuilder ids = new StringBuilder();
        for (APFileReq req : fileReqList) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(req.getCloudId());
        }
        FilesDownReq filesDownReq = new FilesDownReq(ids.toString());
        checkCanceled();
        FilesDownResp resp = djangoClient.getFileApi().downloadBatch(filesDownReq);
        logger.d("downloadBatch resp: " + resp);
        try {
            if (!resp.isSuccess()) {
                setServerError(rsp, resp);
                return;
            }
            rsp.setTraceId(resp.getTraceId());
            notifyDownloadStart(taskInfo);
            filesDownReq.setInputProgressListener(new DownloadSyncAbortListener(this, filesDownReq));
            HashMap savePaths = new HashMap();
            HashMap tmpSavePaths = new HashMap();
            curIndex = 0;
            hasDownloadSize = 0;
            DownloadResponseHelper.readBatchFileResp(resp.getInputStream(),
                    new BatchReadFileCallback(this, fileReqList, savePaths, tmpSavePaths, resp.getContentLength()));
            checkCanceled();
            for (APFileReq req : fileReqList) {
                if (TextUtils.isEmpty(req.getSavePath()) && savePaths.containsKey(req)) {
                    req.setSavePath((String) savePaths.get(req));
                }
            }
            if (curIndex < fileReqList.size()) {
                rsp.setRetCode(FileWorker.CODE_EXCEPTION);
                rsp.setMsg("batch incomplete: " + curIndex + " of " + fileReqList.size());
            } else {
                rsp.setRetCode(FileWorker.CODE_SUCCESS);
                rsp.setMsg("success");
            }
        } finally {
            resp.close();
        }
    }

    private static synchronized HttpManager getHttpManager(Context context) {
        if (httpManager == null) {
            httpManager = new HttpManager(context);
        }
        return httpManager;
    }

    /** An http(s) url, through the project's transport, into the save path. */
    private void downloadHttp(APFileReq req, APFileDownloadRsp rsp) throws Exception {
        HttpUrlRequest request = new HttpUrlRequest(req.getCloudId());
        request.setTransportCallback(new HttpDownloadLister(this));
        checkCanceled();
        Response response;
        try {
            response = getHttpManager(context).execute(request).get();
        } catch (ExecutionException e) {
            rsp.setRetCode(FileWorker.CODE_EXCEPTION);
            rsp.setMsg(String.valueOf(e.getCause()));
            return;
        }
        checkCanceled();
        byte[] data = response == null ? null : response.getResData();
        if (data == null) {
            rsp.setRetCode(FileWorker.CODE_EXCEPTION);
            rsp.setMsg("no response");
            return;
        }
        String savePath = getSavePath(req);
        File file = new File(savePath);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            IOUtils.closeQuietly(out);
        }
        if (TextUtils.isEmpty(req.getSavePath())) {
            req.setSavePath(savePath);
        }
        taskInfo.setTotalSize(data.length);
        taskInfo.setCurrentSize(data.length);
        rsp.setRetCode(FileWorker.CODE_SUCCESS);
        rsp.setMsg("success");
    }

    /**
     * The start notice goes out in onPostExecute, after the request completes, not in onPreExecute.
     */
    static class HttpDownloadLister implements TransportCallback {
        private int mProgress;
        final FileDownloadMMTask task;

        HttpDownloadLister(FileDownloadMMTask task) {
            this.task = task;
        }

        @Override
        public void onPreExecute(Request request) {

        }

        @Override
        public void onPostExecute(Request request, Response response) {
            this.task.notifyDownloadStart(this.task.taskInfo);
        }

        @Override
        public void onFailed(Request request, int errorCode, String errorMessage) {

        }

        @Override
        public void onProgressUpdate(Request request, double progress) {
            // A fraction becomes a whole percent: 0.375 gives 37. Equal percentages are skipped, and
            // -1 is passed for both byte counts.
            int percentage = (int) (100 * progress);
            if (this.mProgress == percentage) {
                return;
            }
            this.mProgress = percentage;
            task.notifyDownloadProgress(task.taskInfo, mProgress, -1, -1);
        }

        @Override
        public void onCancelled(Request request) {

        }
    }
}
