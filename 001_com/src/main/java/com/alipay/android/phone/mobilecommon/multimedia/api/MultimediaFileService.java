package com.alipay.android.phone.mobilecommon.multimedia.api;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The file service of the multimedia framework: downloads files by cloud id into the cache or a
 * save path, uploads files, tracks their tasks and answers what is cached. Callers find it through
 * the micro application context by this class's name.
 */
public abstract class MultimediaFileService extends ExternalService {

    public abstract void cancelLoad(String taskId);

    public abstract void cancelUp(String taskId);

    public abstract boolean deleteFileCache(String fileUrl);

    public abstract APMultimediaTaskModel downLoad(APFileReq fileReq, APFileDownCallback callback);

    public abstract APMultimediaTaskModel downLoad(APFileReq fileReq, APFileDownCallback callback, String bizType);

    public abstract APMultimediaTaskModel downLoad(String cloudId, APFileDownCallback callback);

    public abstract APMultimediaTaskModel downLoad(String cloudId, APFileDownCallback callback, String bizType);

    public abstract APMultimediaTaskModel downLoad(String cloudId, String savePath, APFileDownCallback callback);

    public abstract APMultimediaTaskModel downLoad(String cloudId, String savePath, APFileDownCallback callback, String bizType);

    public abstract APFileDownloadRsp downLoadSync(APFileReq fileReq, APFileDownCallback callback);

    public abstract APFileDownloadRsp downLoadSync(APFileReq fileReq, APFileDownCallback callback, String bizType);

    public abstract APFileDownloadRsp downloadOffline(APFileReq fileReq);

    public abstract APMultimediaTaskModel getLoadTaskStatus(String taskId);

    public abstract APMultimediaTaskModel getLoadTaskStatusByCloudId(String cloudId);

    public abstract APMultimediaTaskModel getUpTaskStatus(String taskId);

    public abstract APMultimediaTaskModel getUpTaskStatusByCloudId(String cloudId);

    public abstract APFileQueryResult queryCacheFile(String fileUrl);

    /** Like queryCacheFile, for a file kept in the encrypted cache. */
    public abstract APFileQueryResult queryEncryptCacheFile(String fileUrl);

    public abstract void registeLoadCallBack(String taskId, APFileDownCallback downloadCallback);

    public abstract void registeUpCallBack(String taskId, APFileUploadCallback upCallback);

    public abstract void unregisteLoadCallBack(String taskId, APFileDownCallback downloadCallback);

    public abstract void unregisteUpCallBack(String taskId, APFileUploadCallback upCallback);

    public abstract APMultimediaTaskModel upLoad(APFileReq req, APFileUploadCallback callback);

    public abstract APMultimediaTaskModel upLoad(APFileReq req, APFileUploadCallback callback, String bizType);

    public abstract APMultimediaTaskModel upLoad(String savePath, APFileUploadCallback callback);

    public abstract APMultimediaTaskModel upLoad(String savePath, APFileUploadCallback callback, String bizType);

    public abstract APFileUploadRsp upLoadSync(APFileReq fileReq, APFileUploadCallback callback);

    public abstract APFileUploadRsp upLoadSync(APFileReq fileReq, APFileUploadCallback callback, String bizType);
}
