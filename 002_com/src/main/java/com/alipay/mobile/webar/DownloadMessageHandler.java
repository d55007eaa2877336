/*
 * Dispatches download messages on the looper it is given, so DownloadManager's result queue,
 * request handling, reset and release all run on that one thread in the order the messages were
 * posted. Finished-download messages carry a DownloadResult, which is queued before the manager
 * checks whether the whole batch is done.
 */
package com.alipay.mobile.webar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.nebula.util.H5Log;

final class DownloadMessageHandler extends Handler {
    final DownloadManager downloadManager;

    DownloadMessageHandler(DownloadManager manager, Looper looper) {
        super(looper);
        this.downloadManager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WEBAR_DOWNLOAD_FINISH: {
                // 记录下载结果
                DownloadResult downloadResult = (DownloadResult) msg.obj;
                // The result is stored before checkAllDownloaded runs, so the check counts this
                // download.
                this.downloadManager.pendingResults.add(downloadResult);
                this.downloadManager.checkAllDownloaded();
                break;
            }
            case WEBAR_DOWNLOAD_REQUEST: {
                this.downloadManager.handleRequest((OptionRequest) msg.obj);
                break;
            }
            case WEBAR_DOWNLOAD_RESET:
                this.downloadManager.clearPending();
                break;
            case WEBAR_DOWNLOAD_CANCEL:
                this.downloadManager.release();
                break;
            default:
                H5Log.d("DownloadManager", "handle unknown message");
                break;
        }
    }

    /**
     * Message codes; FINISH is posted by DownloadFinishedTask with a DownloadResult as obj.
     */
    static final int WEBAR_DOWNLOAD_FINISH = 1;
    static final int WEBAR_DOWNLOAD_REQUEST = 2;
    static final int WEBAR_DOWNLOAD_RESET = 3;
    static final int WEBAR_DOWNLOAD_CANCEL = 4;
}
