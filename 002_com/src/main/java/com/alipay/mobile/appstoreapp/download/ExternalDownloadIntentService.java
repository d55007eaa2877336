package com.alipay.mobile.appstoreapp.download;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

/**
 * Runs the commands of ExternalDownloadManagerImpl one intent at a time. "add" hands each request
 * to the DownloadService (one request from the auto-install path, or the queued list when
 * isUsedInAppCenter is set), and "cancel" cancels the task of the given URL. Progress and results
 * go out as local broadcasts that ExternalDownloadStatusReceiver relays to the callbacks.
 */
public class ExternalDownloadIntentService extends IntentService {
    private static final String TAG = "ExternalDownloadIntentService";

    /**
     * Running downloads by URL, so that a cancel can find them.
     */
    private static Map tasks = new ConcurrentHashMap();

    public ExternalDownloadIntentService() {
        super(TAG);
    }

    /**
     * Cancels the download of the URL. A download that is not running is reported as cancelled
     * at once.
     */
    public static void cancelDownload(String downloadUrl) {
        if (downloadUrl == null) {
            return;
        }
        Future task = (Future) tasks.remove(downloadUrl);
        if (task != null && !task.isDone()) {
            task.cancel(true);
        }
        Intent intent = new Intent(ExternalDownloadStatusReceiver.ACTION_DOWNLOAD_EVENT);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("status", "cancel");
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String command = intent.getStringExtra("command");
        if ("add".equals(command)) {
            ArrayList requests;
            if (intent.getBooleanExtra("isUsedInAppCenter", false)) {
                requests = intent.getParcelableArrayListExtra("request");
            } else {
                requests = new ArrayList();
                requests.add(intent.getParcelableExtra("request"));
            }
            if (requests != null) {
                for (Object request : requests) {
                    if (request != null) {
                        addDownload((DownloadRequest) request);
                    }
                }
            }
        } else if ("cancel".equals(command)) {
            cancelDownload(intent.getStringExtra("downloadUrl"));
        }
    }

    private void addDownload(DownloadRequest downloadRequest) {
        String downloadUrl = downloadRequest.getDownloadUrl();
        if (downloadUrl == null) {
            return;
        }
        Future running = (Future) tasks.get(downloadUrl);
        if (running != null && !running.isDone()) {
            LoggerFactory.getTraceLogger().debug(TAG, "already downloading: " + downloadUrl);
            return;
        }
        String fileName = downloadRequest.getFileName();
        if (fileName == null || "".equals(fileName.trim())) {
            fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        }
        String filePath = DownloadRequest.getDefaultDownloadDir() + "/" + fileName;
        DownloadStatusCallback callback = new DownloadStatusCallback(getApplicationContext(), downloadRequest, filePath);
        DownloadService downloadService = (DownloadService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(DownloadService.class.getName());
        if (downloadService == null) {
            callback.onFailed(null, 0, "DownloadService not found");
            return;
        }
        com.alipay.mobile.common.transport.download.DownloadRequest request = new com.alipay.mobile.common.transport.download.DownloadRequest(downloadUrl);
        request.setPath(filePath);
        request.setTransportCallback(callback);
        Future future = downloadService.addDownload(request);
        if (future != null) {
            tasks.put(downloadUrl, future);
        }
        LoggerFactory.getTraceLogger().debug(TAG, "addDownload: " + downloadUrl + " => " + filePath);
    }

    /**
     * Turns the transport's callbacks for one request into status broadcasts. A finished
     * auto-install download is handed to the system installer.
     */
    static final class DownloadStatusCallback implements TransportCallback {
        private final Context context;
        private final DownloadRequest request;
        private final String filePath;
        private int lastProgress = 0;

        DownloadStatusCallback(Context context, DownloadRequest request, String filePath) {
            this.context = context;
            this.request = request;
            this.filePath = filePath;
        }

        private void send(String status, Intent intent) {
            intent.putExtra("downloadUrl", request.getDownloadUrl());
            intent.putExtra("downloadRequest", request);
            intent.putExtra("filePath", filePath);
            intent.putExtra("status", status);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        private Intent newIntent() {
            return new Intent(ExternalDownloadStatusReceiver.ACTION_DOWNLOAD_EVENT);
        }

        public void onPreExecute(Request transportRequest) {
            send("prepare", newIntent());
        }

        public void onProgressUpdate(Request transportRequest, double progressValue) {
            if (request.isNeedProgress()) {
                int progress = (int) (progressValue * 100);
                if (progress != lastProgress) {
                    lastProgress = progress;
                    Intent intent = newIntent();
                    intent.putExtra("progress", progress);
                    send("downloading", intent);
                }
            }
        }

        public void onPostExecute(Request transportRequest, Response response) {
            tasks.remove(request.getDownloadUrl());
            send("finish", newIntent());
            if (request.isAutoInstall()) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(install);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }

        public void onFailed(Request transportRequest, int errorCode, String errorMessage) {
            tasks.remove(request.getDownloadUrl());
            Intent intent = newIntent();
            intent.putExtra("errorCode", errorCode);
            intent.putExtra("errorMsg", errorMessage);
            send("fail", intent);
        }

        public void onCancelled(Request transportRequest) {
            tasks.remove(request.getDownloadUrl());
            send("cancel", newIntent());
        }
    }
}
