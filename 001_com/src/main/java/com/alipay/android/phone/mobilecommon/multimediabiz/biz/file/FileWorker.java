package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.MediaDiskCache;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.DjangoClient;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.common.TaskScheduleManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.tools.LocalIdTool;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.mobile.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the file service's downloads and uploads and keeps their task records. A cloud id is looked
 * up in MediaDiskCache, a local path is taken as it is, an http(s) url is fetched into the cache;
 * a cloud id that isn't cached comes from the media file server (FileDownloadMMTask), and ends
 * with an error when no server is configured; an upload goes to the same server (HttpFileUpMMTask),
 * and ends with an error when none is configured.
 */
public class FileWorker {
    private static final String TAG = "FileWorker";

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_EXCEPTION = 1;
    public static final int CODE_NO_SERVER = 2;
    public static final int CODE_PARAM_ERROR = 3;
    public static final int CODE_MD5_WRONG = 4;
    public static final int CODE_CANCEL = 5;

    public static final String NO_SERVER = "the file server is not reachable";

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    private static FileWorker instance;

    private final Context mContext;
    private final Map<String, Task> tasks = new ConcurrentHashMap<String, Task>();
    private final Map<String, String> loadIds = new ConcurrentHashMap<String, String>();
    private final Map<String, String> upIds = new ConcurrentHashMap<String, String>();
    private final AtomicInteger taskSeq = new AtomicInteger();

    /** Told how much of a download has arrived. */
    public interface Progress {
        void onProgress(long current, long total);

        boolean isCancelled();
    }

    /** One download or upload, its record and the callbacks that hear of it. */
    private class Task implements Progress {
        final APMultimediaTaskModel model = new APMultimediaTaskModel();
        APFileReq req;
        final List<APFileDownCallback> loadCallbacks = new CopyOnWriteArrayList<APFileDownCallback>();
        final List<APFileUploadCallback> upCallbacks = new CopyOnWriteArrayList<APFileUploadCallback>();
        volatile boolean cancelled;
        int lastPercent = -1;

        @Override
        public void onProgress(long current, long total) {
            model.setCurrentSize(current);
            model.setTotalSize(total);
            int percent = model.getPercent();
            if (percent == lastPercent) {
                return;
            }
            lastPercent = percent;
            for (APFileDownCallback callback : loadCallbacks) {
                callback.onDownloadProgress(model, percent, current, total);
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }

    private FileWorker(Context context) {
        mContext = context;
    }

    public static synchronized FileWorker getInstance(Context context) {
        if (instance == null) {
            instance = new FileWorker(context);
        }
        return instance;
    }

    private Task newTask(String prefix, APFileReq req) {
        Task task = new Task();
        task.req = req;
        task.model.setTaskId(prefix + System.currentTimeMillis() + "_" + taskSeq.incrementAndGet());
        task.model.setCloudId(req == null ? null : req.getCloudId());
        task.model.setSourcePath(req == null ? null : req.getSavePath());
        tasks.put(task.model.getTaskId(), task);
        return task;
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** The file of a local path, file uri or local id, or null when the id names none. */
    public static File localFile(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String path = null;
        if (id.startsWith("file://")) {
            path = Uri.parse(id).getPath();
        } else if (id.startsWith("/")) {
            path = id;
        } else if (LocalIdTool.isLocalIdRes(id)) {
            path = LocalIdTool.get().decodeToPath(id);
        }
        return path == null ? null : new File(path);
    }

    /** Fetches the url into the file (through a ".tmp" file), telling the progress. */
    public static void download(String url, File file, Progress progress) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setInstanceFollowRedirects(true);
        InputStream in = null;
        OutputStream out = null;
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("http code " + code);
            }
            long total = conn.getContentLength();
            file.getParentFile().mkdirs();
            in = conn.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (progress != null && progress.isCancelled()) {
                    throw new IOException("cancelled");
                }
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(done, total > 0 ? total : done);
                }
            }
            out.close();
            out = null;
            if (!tmp.renameTo(file)) {
                throw new IOException("can't write " + file);
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // the download failed already
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // read to the end or failed already
                }
            }
            tmp.delete();
            conn.disconnect();
        }
    }

    /**
     * The local file of the id of the kind: a local path as it is, else the cached copy, else an
     * http(s) url fetched into the cache under the business id; null when it needs the server.
     */
    public static File fetch(int type, String businessId, String id, Progress progress) throws IOException {
        File local = localFile(id);
        if (local != null) {
            return local;
        }
        File cached = MediaDiskCache.get().findFile(type, id);
        if (cached != null) {
            return cached;
        }
        if (!isHttp(id)) {
            return null;
        }
        File file = MediaDiskCache.get().getFile(type, businessId, id);
        download(id, file, progress);
        return file;
    }

    private APFileDownloadRsp runDownload(Task task, boolean offline) {
        APFileReq req = task.req;
        APFileDownloadRsp rsp = new APFileDownloadRsp();
        rsp.setFileReq(req);
        String cloudId = req == null ? null : req.getCloudId();
        if (TextUtils.isEmpty(cloudId)) {
            rsp.setRetCode(CODE_PARAM_ERROR);
            rsp.setMsg("empty cloud id");
            return rsp;
        }
        try {
            File file;
            if (offline) {
                file = localFile(cloudId);
                if (file == null) {
                    file = MediaDiskCache.get().findFile(MediaDiskCache.TYPE_FILE, cloudId);
                }
            } else {
                file = fetch(MediaDiskCache.TYPE_FILE, req.businessId, cloudId, task);
                if (file == null) {
                    // neither local, cached nor an url: the media server's file
                    APFileDownloadRsp serverRsp = downloadFromServer(task);
                    if (serverRsp.getRetCode() != CODE_SUCCESS) {
                        return serverRsp;
                    }
                    file = new File(req.getSavePath());
                }
            }
            if (task.cancelled) {
                rsp.setRetCode(CODE_CANCEL);
                rsp.setMsg("task canceled");
                return rsp;
            }
            if (file == null || !file.isFile()) {
                rsp.setRetCode(file == null && !offline ? CODE_NO_SERVER : CODE_PARAM_ERROR);
                rsp.setMsg(file == null && !offline ? NO_SERVER : "no such file");
                return rsp;
            }
            if (!TextUtils.isEmpty(req.getMd5()) && !req.getMd5().equalsIgnoreCase(FileUtils.md5sum(file))) {
                rsp.setRetCode(CODE_MD5_WRONG);
                rsp.setMsg("file md5 wrong");
                return rsp;
            }
            String savePath = req.getSavePath();
            if (TextUtils.isEmpty(savePath)) {
                req.setSavePath(file.getAbsolutePath());
            } else if (!new File(savePath).getAbsolutePath().equals(file.getAbsolutePath())
                    && !FileUtils.copyFile(file, savePath)) {
                rsp.setRetCode(CODE_EXCEPTION);
                rsp.setMsg("can't write " + savePath);
                return rsp;
            }
            task.model.setTotalSize(file.length());
            task.model.setCurrentSize(file.length());
            rsp.setRetCode(CODE_SUCCESS);
            rsp.setMsg("success");
        } catch (Exception e) {
            Logger.E(TAG, "download error, cloudId=" + cloudId, e, new Object[0]);
            rsp.setRetCode(task.cancelled ? CODE_CANCEL : CODE_EXCEPTION);
            rsp.setMsg(e.getMessage());
        }
        return rsp;
    }

    /** Downloads the task's cloud id from the media server into its save path (or the cache). */
    private APFileDownloadRsp downloadFromServer(Task task) {
        FileDownloadMMTask djangoTask = new FileDownloadMMTask(mContext, Collections.singletonList(task.req), task.model, null);
        djangoTask.setProgress(task);
        return djangoTask.taskRun();
    }

    private APFileDownloadRsp doDownload(Task task) {
        task.model.setStatus(APMultimediaTaskModel.STATUS_RUNNING);
        for (APFileDownCallback callback : task.loadCallbacks) {
            callback.onDownloadStart(task.model);
        }
        APFileDownloadRsp rsp = runDownload(task, false);
        finishLoad(task, rsp);
        return rsp;
    }

    private void finishLoad(Task task, APFileDownloadRsp rsp) {
        int code = rsp.getRetCode();
        task.model.setStatus(code == CODE_SUCCESS ? APMultimediaTaskModel.STATUS_SUCCESS
                : code == CODE_CANCEL ? APMultimediaTaskModel.STATUS_CANCEL : APMultimediaTaskModel.STATUS_FAIL);
        if (task.model.getCloudId() != null) {
            loadIds.remove(task.model.getCloudId());
        }
        for (APFileDownCallback callback : task.loadCallbacks) {
            if (code == CODE_SUCCESS) {
                callback.onDownloadFinished(task.model, rsp);
            } else {
                callback.onDownloadError(task.model, rsp);
            }
        }
    }

    public APMultimediaTaskModel downLoad(APFileReq req, APFileDownCallback callback) {
        final Task task = newTask("down_", req);
        if (callback != null) {
            task.loadCallbacks.add(callback);
        }
        if (task.model.getCloudId() != null) {
            loadIds.put(task.model.getCloudId(), task.model.getTaskId());
        }
        TaskScheduleManager.get().execute(new Runnable() {
            @Override
            public void run() {
                doDownload(task);
            }
        });
        return task.model;
    }

    public APFileDownloadRsp downLoadSync(APFileReq req, APFileDownCallback callback) {
        Task task = newTask("down_", req);
        if (callback != null) {
            task.loadCallbacks.add(callback);
        }
        return doDownload(task);
    }

    /** Answers from the local files and the cache alone, without any download. */
    public APFileDownloadRsp downloadOffline(APFileReq req) {
        Task task = newTask("down_", req);
        APFileDownloadRsp rsp = runDownload(task, true);
        finishLoad(task, rsp);
        return rsp;
    }

    private APFileUploadRsp doUpload(Task task) {
        APFileReq req = task.req;
        APFileUploadRsp rsp = new APFileUploadRsp();
        rsp.setFileReq(req);
        task.model.setStatus(APMultimediaTaskModel.STATUS_RUNNING);
        for (APFileUploadCallback callback : task.upCallbacks) {
            callback.onUploadStart(task.model);
        }
        File file = req == null ? null : localFile(req.getSavePath());
        boolean hasData = req != null && req.getUploadData() != null && req.getUploadData().length > 0;
        if (task.cancelled) {
            rsp.setRetCode(CODE_CANCEL);
            rsp.setMsg("task canceled");
        } else if (!hasData && (file == null || !file.isFile() || file.length() == 0)) {
            rsp.setRetCode(CODE_PARAM_ERROR);
            rsp.setMsg("local file size is zero");
        } else if (new DjangoClient().getServerUrl() != null) {
            rsp = uploadToServer(task);
        } else {
            rsp.setRetCode(CODE_NO_SERVER);
            rsp.setMsg(NO_SERVER);
        }
        int code = rsp.getRetCode();
        task.model.setStatus(code == CODE_SUCCESS ? APMultimediaTaskModel.STATUS_SUCCESS
                : code == CODE_CANCEL ? APMultimediaTaskModel.STATUS_CANCEL : APMultimediaTaskModel.STATUS_FAIL);
        if (task.model.getCloudId() != null) {
            upIds.remove(task.model.getCloudId());
        }
        for (APFileUploadCallback callback : task.upCallbacks) {
            if (code == CODE_SUCCESS) {
                callback.onUploadFinished(task.model, rsp);
            } else {
                callback.onUploadError(task.model, rsp);
            }
        }
        return rsp;
    }

    /**
     * Uploads the task's request to the media server; its progress is told to the task's
     * callbacks here, its start and end by doUpload.
     */
    private APFileUploadRsp uploadToServer(final Task task) {
        HttpFileUpMMTask djangoTask = new HttpFileUpMMTask(mContext, Collections.singletonList(task.req), task.model,
                new APFileUploadCallback() {
                    @Override
                    public void onUploadStart(APMultimediaTaskModel model) {
                    }

                    @Override
                    public void onUploadProgress(APMultimediaTaskModel model, int percent, long current, long total) {
                        for (APFileUploadCallback callback : task.upCallbacks) {
                            callback.onUploadProgress(model, percent, current, total);
                        }
                    }

                    @Override
                    public void onUploadFinished(APMultimediaTaskModel model, APFileUploadRsp rsp) {
                    }

                    @Override
                    public void onUploadError(APMultimediaTaskModel model, APFileUploadRsp rsp) {
                    }
                });
        djangoTask.setProgress(task);
        return djangoTask.taskRun();
    }

    public APMultimediaTaskModel upLoad(APFileReq req, APFileUploadCallback callback) {
        final Task task = newTask("up_", req);
        if (callback != null) {
            task.upCallbacks.add(callback);
        }
        if (task.model.getCloudId() != null) {
            upIds.put(task.model.getCloudId(), task.model.getTaskId());
        }
        TaskScheduleManager.get().execute(new Runnable() {
            @Override
            public void run() {
                doUpload(task);
            }
        });
        return task.model;
    }

    public APFileUploadRsp upLoadSync(APFileReq req, APFileUploadCallback callback) {
        Task task = newTask("up_", req);
        if (callback != null) {
            task.upCallbacks.add(callback);
        }
        return doUpload(task);
    }

    public void cancelLoad(String taskId) {
        Task task = taskId == null ? null : tasks.get(taskId);
        if (task != null) {
            task.cancelled = true;
        }
    }

    public void cancelUp(String taskId) {
        cancelLoad(taskId);
    }

    /** Removes the cached file of the url or cloud id; true when there was one. */
    public boolean deleteFileCache(String fileUrl) {
        return !TextUtils.isEmpty(fileUrl) && MediaDiskCache.get().remove(MediaDiskCache.TYPE_FILE, fileUrl) > 0;
    }

    public APMultimediaTaskModel getTaskRecord(String taskId) {
        Task task = taskId == null ? null : tasks.get(taskId);
        return task == null ? null : task.model;
    }

    public APMultimediaTaskModel getLoadTaskStatusByCloudId(String cloudId) {
        return getTaskRecord(cloudId == null ? null : loadIds.get(cloudId));
    }

    public APMultimediaTaskModel getUpTaskStatusByCloudId(String cloudId) {
        return getTaskRecord(cloudId == null ? null : upIds.get(cloudId));
    }

    public void registeLoadCallback(String taskId, APFileDownCallback callback) {
        Task task = taskId == null ? null : tasks.get(taskId);
        if (task != null && callback != null && !task.loadCallbacks.contains(callback)) {
            task.loadCallbacks.add(callback);
        }
    }

    public void unregisteLoadCallback(String taskId, APFileDownCallback callback) {
        Task task = taskId == null ? null : tasks.get(taskId);
        if (task != null) {
            task.loadCallbacks.remove(callback);
        }
    }

    public void registeUpCallback(String taskId, APFileUploadCallback callback) {
        Task task = taskId == null ? null : tasks.get(taskId);
        if (task != null && callback != null && !task.upCallbacks.contains(callback)) {
            task.upCallbacks.add(callback);
        }
    }

    public void unregisteUpCallback(String taskId, APFileUploadCallback callback) {
        Task task = taskId == null ? null : tasks.get(taskId);
        if (task != null) {
            task.upCallbacks.remove(callback);
        }
    }
}
