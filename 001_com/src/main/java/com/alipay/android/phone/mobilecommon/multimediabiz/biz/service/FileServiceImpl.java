/*
 * Handles file upload, download, task status and callback registration by forwarding to a shared
 * FileWorker, and answers cache queries from MediaDiskCache. Overloads without a business type
 * fill in "mm_other". Convenience overloads build an APFileReq from a cloud id or save path and
 * then reach the request-based form. Upload paths first turn a local-id save path into a real file
 * path. onCreate must run before any other call, because every delegating method uses the worker
 * field set there.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.MediaDiskCache;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.file.FileWorker;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.tools.LocalIdTool;

import java.io.File;

/**
 * Multimedia File Service Implementation
 *
 */
public class FileServiceImpl extends MultimediaFileService {
    /**
     * context
     */
    private Context mContext;

    /**
     * file worker
     */
    private FileWorker mFileWorker;

    /**
     * check local id. if is, decode to path
     * @param req
     */
    private void fixFileReq(APFileReq req) {
        // A null request is left alone. Only a save path that LocalIdTool recognizes as a local id
        // is replaced, and it is changed in place on the caller's object, so later steps see the
        // decoded path.
        if (req != null) {
            if (LocalIdTool.isLocalIdRes(req.getSavePath())) {
                //是localId
                req.setSavePath(LocalIdTool.get().decodeToPath(req.getSavePath()));
            } 
        }
    }
    
    @Override
    public void cancelLoad(String taskId) {
        mFileWorker.cancelLoad(taskId);
    }
    
    @Override
    public void cancelUp(String taskId) {
        mFileWorker.cancelUp(taskId);
    }
    
    @Override
    public boolean deleteFileCache(String fileUrl) {
        return mFileWorker.deleteFileCache(fileUrl);
    }
    
    @Override
    public APMultimediaTaskModel downLoad(APFileReq fileReq, APFileDownCallback callback) {
        // Callers that give no business type are tagged "mm_other"; every overload without a
        // bizType reaches its bizType form this way.
        return downLoad(fileReq, callback, "mm_other");
    }

    @Override
    public APMultimediaTaskModel downLoad(APFileReq fileReq, APFileDownCallback callback, String bizType) {
        // The business type is written onto the caller's request before the worker sees it,
        // overwriting any businessId already set.
        fileReq.businessId = bizType;
        return mFileWorker.downLoad(fileReq, callback);
    }

    @Override
    public APMultimediaTaskModel downLoad(String cloudId, APFileDownCallback callback) {
        return downLoad(cloudId, callback, "mm_other");
    }

    @Override
    public APMultimediaTaskModel downLoad(String cloudId, APFileDownCallback callback, String bizType) {
        // Builds a fresh request that carries only the cloud id and routes it through the
        // request-based overload, which sets businessId again to the same value.
        APFileReq req = new APFileReq();
        req.setCloudId(cloudId);
        req.businessId = bizType;
        return downLoad(req, callback, bizType);
    }
    
    @Override
    public APMultimediaTaskModel downLoad(String cloudId, String savePath, APFileDownCallback callback) {
        return downLoad(cloudId, savePath, callback, "mm_other");
    }
    
    @Override
    public APMultimediaTaskModel downLoad(String cloudId, String savePath, APFileDownCallback callback, String bizType) {
        // The save path goes to the worker as given; local-id decoding is applied only on the
        // upload side.
        APFileReq req = new APFileReq();
        req.setCloudId(cloudId);
        req.setSavePath(savePath);
        req.businessId = bizType;
        return downLoad(req, callback, bizType);
    }

    @Override
    public APFileDownloadRsp downLoadSync(APFileReq fileReq, APFileDownCallback callback) {
        return downLoadSync(fileReq, callback, "mm_other");
    }

    @Override
    public APFileDownloadRsp downLoadSync(APFileReq fileReq, APFileDownCallback callback, String bizType) {
        fileReq.businessId = bizType;
        return mFileWorker.downLoadSync(fileReq, callback);
    }
    
    @Override
    public APFileDownloadRsp downloadOffline(APFileReq fileReq) {
        return mFileWorker.downloadOffline(fileReq);
    }
    
    @Override
    public APMultimediaTaskModel getLoadTaskStatus(String taskId) {
        // Download and upload status are both read through getTaskRecord, so a task id resolves
        // the same way whichever of the two methods is called.
        return mFileWorker.getTaskRecord(taskId);
    }
    
    @Override
    public APMultimediaTaskModel getLoadTaskStatusByCloudId(String cloudId) {
        return mFileWorker.getLoadTaskStatusByCloudId(cloudId);
    }

    @Override
    public APMultimediaTaskModel getUpTaskStatus(String taskId) {
        return mFileWorker.getTaskRecord(taskId);
    }
    
    @Override
    public APMultimediaTaskModel getUpTaskStatusByCloudId(String cloudId) {
        return mFileWorker.getUpTaskStatusByCloudId(cloudId);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The worker comes from FileWorker.getInstance with the application context rather than
        // being constructed here.
        mContext = getMicroApplicationContext().getApplicationContext();
        mFileWorker = FileWorker.getInstance(mContext);
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
    
    @Override
    public APFileQueryResult queryCacheFile(String fileUrl) {
        APFileQueryResult result = new APFileQueryResult();
        // A null or empty url skips the cache lookup and falls through to a failed result with no
        // path.
        if (!TextUtils.isEmpty(fileUrl)) {
            // Looks the url up in the disk cache under TYPE_FILE. A found entry gives success true
            // and its absolute path; a miss gives success false and a null path.
            File cached = MediaDiskCache.get().findFile(MediaDiskCache.TYPE_FILE, fileUrl);
            String path = cached == null ? null : cached.getAbsolutePath();
            result.success = path != null ? true : false;
            result.path = result.success ? path : null;
            return result;
        }
        result.success = false;
        result.path = null;
        return result;
    }

    @Override
    public APFileQueryResult queryEncryptCacheFile(String fileUrl) {
        // Nothing is kept encrypted in this client's cache, so this answers as queryCacheFile.
        return queryCacheFile(fileUrl);
    }

    @Override
    public void registeLoadCallBack(String taskId, APFileDownCallback downloadCallback) {
        // Registration and unregistration are passed unchanged to the worker, keyed by task id.
        mFileWorker.registeLoadCallback(taskId, downloadCallback);
    }

    @Override
    public void registeUpCallBack(String taskId, APFileUploadCallback upCallback) {
        mFileWorker.registeUpCallback(taskId, upCallback);
    }

    @Override
    public void unregisteLoadCallBack(String taskId, APFileDownCallback downloadCallback) {
        mFileWorker.unregisteLoadCallback(taskId, downloadCallback);
    }

    @Override
    public void unregisteUpCallBack(String taskId, APFileUploadCallback upCallback) {
        mFileWorker.unregisteUpCallback(taskId, upCallback);
    }

    @Override
    public APMultimediaTaskModel upLoad(APFileReq req, APFileUploadCallback callback) {
        return upLoad(req, callback, "mm_other");
    }

    @Override
    public APMultimediaTaskModel upLoad(APFileReq req, APFileUploadCallback callback, String bizType) {
        // Decodes a local-id save path, then tags the business type before handing the request to
        // the worker.
        fixFileReq(req);
        req.businessId = bizType;
        return mFileWorker.upLoad(req, callback);
    }
    
    @Override
    public APMultimediaTaskModel upLoad(String savePath, APFileUploadCallback callback) {
        return upLoad(savePath, callback, "mm_other");
    }
    
    @Override
    public APMultimediaTaskModel upLoad(String savePath, APFileUploadCallback callback, String bizType) {
        // Builds a request from the save path and decodes it here. The request-based overload then
        // runs fixFileReq again on the already rewritten path.
        APFileReq fileReq = new APFileReq();
        fileReq.setSavePath(savePath);
        fileReq.businessId = bizType;
        fixFileReq(fileReq);
        return upLoad(fileReq, callback, bizType);
    }

    @Override
    public APFileUploadRsp upLoadSync(APFileReq fileReq, APFileUploadCallback callback) {
        return upLoadSync(fileReq, callback, "mm_other");
    }

    @Override
    public APFileUploadRsp upLoadSync(APFileReq fileReq, APFileUploadCallback callback, String bizType) {
        // The synchronous upload applies the same local-id decoding and business tagging before
        // the worker's upLoadSync produces its response.
        fixFileReq(fileReq);
        fileReq.businessId = bizType;
        return mFileWorker.upLoadSync(fileReq, callback);
    }
}
