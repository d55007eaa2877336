package com.alipay.mobile.monitor.analysis.diagnose;

/**
 * The outcome of an upload of diagnosis files: a success with the server's reply, or a failure with
 * its code and message (a retry is reported as a failure with FILE_UPLOADING_RETRY).
 */
public interface UploadTaskStatus {

    enum Code {
        FILE_NOT_EXIST,
        NET_NOT_MATCH,
        FILE_UPLOADING_RETRY,
        UPLOAD_ERROR
    }

    void onSuccess(String msg);

    void onFail(Code code, String msg);
}
