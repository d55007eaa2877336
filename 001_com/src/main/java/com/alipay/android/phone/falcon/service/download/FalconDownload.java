/*
 * Downloads a resource archive for one type through the framework download service, unpacks it
 * into that type's directory, and reports the outcome to a shared status listener. download points
 * the request at the archive file name for the type. Its callback forwards progress as status 1
 * and runs FalconRPCUtils.extract once the transport completes. It reports status 2 with 100 when
 * extraction succeeds. It reports 0 with -1 when extraction or the transport fails, and in that
 * case also clears the shared FalconCommonConfig.isUpdateSuccess flag.
 */
package com.alipay.android.phone.falcon.service.download;

import android.app.Application;

import com.alipay.android.phone.falcon.service.DownloadStatusListener;
import com.alipay.android.phone.falcon.service.FalconCfgDataServiceImpl;
import com.alipay.android.phone.falcon.service.FalconCommonConfig;
import com.alipay.android.phone.falcon.service.rpc.FalconRPCUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.DownloadService;

public class FalconDownload {
    
    static final String TAG = FalconDownload.class.getSimpleName();
    
    /**
     * Resolved once when the object is built; getDownloadService yields null when no micro
     * application context is available.
     */
    private DownloadService downloadService = getDownloadService();

    public FalconDownload() {
    }
    
    public void download(final String url,final String type){
        // Only building and submitting the request is guarded by this instance's lock; the
        // callback bodies below are not synchronized themselves.
        synchronized (this) {
            final Application application = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
            // The same type gives both the archive path the download is written to and, through
            // getFilePath, the directory it is later unpacked into, so both must stay consistent
            // in FalconCommonConfig.
            final String fileName = FalconCommonConfig.getFileName(application, type);
            DownloadRequest downloadRequest = new DownloadRequest(url);
            downloadRequest.setPath(fileName);
            downloadRequest.setTransportCallback(new TransportCallback() {
                
                // Read once when the callback object is created, so a listener registered after
                // download starts is not seen by this request.
                DownloadStatusListener downloadStatusListener = FalconCfgDataServiceImpl.getDownloadStatusListener();
                
                @Override
                public void onProgressUpdate(Request request, double progress) {
                    if (null != downloadStatusListener) {
                        // Status 1 means in progress; the progress value is passed through exactly
                        // as the transport supplies it.
                        downloadStatusListener.onStatusChanged(1, progress);
                    }
                }
                
                @Override
                public void onPreExecute(Request request) {
                    LoggerFactory.getTraceLogger().debug(TAG, "download prepare");
                }
                
                @Override
                public void onPostExecute(Request request, Response response) {
                    LoggerFactory.getTraceLogger().debug(TAG, "download complete");
                    // Extraction runs only after the transport reports completion; if it fails,
                    // the listener gets the failure signal (0, -1) instead of 2.
                    if (!extract(fileName, FalconCommonConfig.getFilePath(application, type))) {
                        FalconCommonConfig.isUpdateSuccess = false;
                        if (null != downloadStatusListener) {
                            downloadStatusListener.onStatusChanged(0, -1);
                        }
                        return;
                    }
                    // A successful download and extraction leaves isUpdateSuccess as it was; only
                    // the failure paths write it.
                    if (null != downloadStatusListener) {
                        downloadStatusListener.onStatusChanged(2, 100);
                    }
                }
                
                @Override
                public void onFailed(Request request, int errCode, String errMsg) {
                    LoggerFactory.getTraceLogger().debug(TAG, "download failed");
                    // A transport failure sends the same signal as an extraction failure, so the
                    // listener cannot tell the two apart.
                    FalconCommonConfig.isUpdateSuccess = false;
                    if (null != downloadStatusListener) {
                        downloadStatusListener.onStatusChanged(0, -1);
                    }
                }
                
                @Override
                public void onCancelled(Request request) {
                }
            });
            downloadService.addDownload(downloadRequest);
        }
    }
    
    /**
     * Returns false when unpacking hits any IOException, including an entry that would land
     * outside filepath.
     */
    public boolean extract(String filename,String filepath){
        return FalconRPCUtils.extract(filename, filepath);
    }
    
    /**
     * Returns null when the launcher has no micro application context; otherwise it casts whatever
     * the context finds registered under the DownloadService interface name.
     */
    public DownloadService getDownloadService(){
        LauncherApplicationAgent agent =  LauncherApplicationAgent.getInstance();
        MicroApplicationContext microContext = agent.getMicroApplicationContext();
        if (microContext == null) {
            return null;
        }
        return (DownloadService) microContext.findServiceByInterface(DownloadService.class.getName());
    }
}
