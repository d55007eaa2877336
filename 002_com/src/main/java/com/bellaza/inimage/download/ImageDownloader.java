package com.bellaza.inimage.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.bellaza.inimage.InSDKEntrance;
import com.bellaza.inimage.util.CacheFileLookup;

import java.io.File;

/**
 * Downloads a paster through the app's multimedia file service, which also caches it by URL, and
 * tells the listener the saved file on the main thread.
 */
public class ImageDownloader {

    public static void download(Context context, String id, String url, String saveDir, String name,
                                final DownloadListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final String savePath = saveDir + File.separator + name;
        new File(saveDir).mkdirs();
        APFileReq req = new APFileReq();
        req.setCloudId(url);
        req.setSavePath(savePath);
        req.setBusinessId(id);
        MultimediaFileService service = (MultimediaFileService) CacheFileLookup.getService(MultimediaFileService.class);
        service.downLoad(req, new APFileDownCallback() {
            @Override
            public void onDownloadStart(APMultimediaTaskModel task) {
            }

            @Override
            public void onDownloadProgress(APMultimediaTaskModel task, int percent, long current, long total) {
            }

            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel task, int percent, int index, long current, long total) {
            }

            @Override
            public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp rsp) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess(savePath);
                    }
                });
            }

            @Override
            public void onDownloadError(APMultimediaTaskModel task, final APFileDownloadRsp rsp) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadFailure(rsp == null ? null : rsp.getMsg());
                    }
                });
            }
        }, InSDKEntrance.getDownloadBiz());
    }
}
