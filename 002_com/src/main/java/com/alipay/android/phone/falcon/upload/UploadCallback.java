/*
 * Receives the single result object of an upload run.
 */
package com.alipay.android.phone.falcon.upload;

public interface UploadCallback {

    public void onResult(FalconUpLoad upLoad);
}
