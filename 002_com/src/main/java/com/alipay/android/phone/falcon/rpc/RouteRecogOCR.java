/*
 * Compresses a bitmap to JPEG at quality 80, uploads it as a public image through the multimedia
 * image service, and sends the returned cloud id to a recognition RPC made with a new
 * FalconOCRRecRpc. From the reply it keeps only the "number" field of the server's JSON result.
 * routeRecogResult starts a run, and the upload's onSuccess calls routeRecognitionDataToServer.
 * The RPC handler fills jsonObject and calls routeSuccess. Every failure, including RPC error,
 * exception or timeout, reaches routeError through doErrCallback with the same RUNTIME_ERR code.
 * jsonObject, calcBegin and the id fields are instance state shared by these steps, so overlapping
 * runs on one instance share them.
 */
package com.alipay.android.phone.falcon.rpc;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.LogUtil;
import com.alipay.android.phone.falcon.aiinterface.Contacts;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mdistinguish.service.rpc.ocr.OcrRecImageRpcResponsePB;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayOutputStream;

/**
 * 生成流程;
 * 压缩->
 * 上传到MultimediaService->
 * 转发的mdistinguish服务模块.
 */
public class RouteRecogOCR {
    static String                      TAG           = "RouteRecogOCR";
    private String                     userId;
    private String                     bizType;
    private String                     secondBizType;
    private JSONObject                 imageInfoJson;
    public RouteRecogOCRCallback callback;
    /**
     * Cloud id and public URL from the latest successful upload. Both are set when the recognition
     * request is prepared and can be read by callers after a callback.
     */
    public  String                     djangoId      = null;
    public  String                     publicUrl     = null;
    /**
     * Result object shared by the whole flow and reset at the start of each run. Keys added during upload also
     * appear in the final success or error result.
     */
    JSONObject         jsonObject = null;
    /**
     * Restarted before compression, before upload and before the server request, so each logged
     * cost covers one phase only.
     */
    long           calcBegin  = -1;

    /**
     * An empty recognition result arrives through routeSuccess with success "no", so callers must
     * read that key as well.
     */
    public interface RouteRecogOCRCallback {
        void routeSuccess(JSONObject json);
        void routeError(JSONObject json);
    }

    public RouteRecogOCR(RouteRecogOCRCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the image variant, this takes no code: every failure is reported as RUNTIME_ERR. Keys
     * already in jsonObject, such as publicUrl, stay in the error result.
     */
    final void doErrCallback() {
        if (callback != null) {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put(Contacts.success, "no");
            jsonObject.put(Contacts.errCode, Contacts.RUNTIME_ERR);
            callback.routeError(jsonObject);
        }
    }

    /**
     * Reached from the upload's onSuccess. If the cloud id is empty, the run is reported as an
     * error, with publicUrl already recorded, and no RPC is made.
     */
    final void routeRecognitionDataToServer(final String djangoId,
                                            final String publicUrl) {
        LogUtil.logInfo(TAG, "routeRecognitionDataToServer:" + djangoId + "," + publicUrl);

        this.djangoId = djangoId;
        this.publicUrl = publicUrl;

        {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put(Contacts.publicUrl, publicUrl);
        }

        if(TextUtils.isEmpty(djangoId)) {
            doErrCallback();
            return;
        }

        // A new RPC object is created for each request, and it is final so that the handler below
        // can detach itself from it.
        final FalconOCRRecRpc rpc = new FalconOCRRecRpc();

        FalconBaseRpc.OnRpcCallback callback = new FalconBaseRpc.OnRpcCallback() {
            @Override
            public void onRpcSuccess(Object object) {
                // The elapsed time is measured from the calcBegin restarted by the upload's
                // onSuccess.
                long cost = System.currentTimeMillis() - calcBegin;
                LogUtil.logInfo(TAG, "server recognize cost:" + cost);
                rpc.removeOnRpcCallback();
                if (RouteRecogOCR.this.callback != null) {
                    try {
                        // A null reply or a reply of another type is reported as an error.
                        if (object != null && object instanceof OcrRecImageRpcResponsePB) {
                            OcrRecImageRpcResponsePB pb = (OcrRecImageRpcResponsePB) object;
                            if (pb == null) {
                                doErrCallback();
                                return;
                            }
                            // The server's error description and code are only logged, not passed
                            // to the caller.
                            if (!pb.success) {
                                LogUtil.logError(TAG, "rec err:" + pb.errorDes + "," + pb.errorCode);
                                doErrCallback();
                                return;
                            }

                            // For example, recResultJson {"number":"123"} gives "123". JSON
                            // without "number" gives null, and an empty recResultJson leaves "".
                            // Both of these end with success "no". Text that fastjson cannot parse
                            // throws and reaches the catch below.
                            String recResStr = "";
                            if(!TextUtils.isEmpty(pb.recResultJson)) {
                                JSONObject recResultJson = JSONObject.parseObject(pb.recResultJson);
                                if(recResultJson != null) {
                                    recResStr = recResultJson.getString("number");
                                }
                            }
                            if (jsonObject == null) {
                                jsonObject = new JSONObject();
                            }
                            if (TextUtils.isEmpty(recResStr)) {
                                LogUtil.logError(TAG, "mdistinguish no rec res");
                                jsonObject.put(Contacts.success, "no");
                            } else {
                                jsonObject.put(Contacts.success, "yes");
                            }
                            jsonObject.put(Contacts.recogResult, recResStr);
                            jsonObject.put(Contacts.uniquePicID, pb.bizKey);
                            jsonObject.put(Contacts.publicUrl, publicUrl);
                            // Called inside the try, so an exception from the caller's handler
                            // leads to a routeError after this routeSuccess.
                            RouteRecogOCR.this.callback.routeSuccess(jsonObject);
                        } else {
                            doErrCallback();
                        }
                    } catch (Throwable throwable) {
                        LogUtil.logError(TAG, throwable);
                        doErrCallback();
                    }
                }
            }

            @Override
            public void onRpcError(Object o) {
                long cost = System.currentTimeMillis() - calcBegin;
                LogUtil.logInfo(TAG, "server recognize cost:" + cost);
                rpc.removeOnRpcCallback();
                LogUtil.logError(TAG, "mdistinguish  onRpcError");
                doErrCallback();
            }

            @Override
            public void onRpcException(RpcException e) {
                long cost = System.currentTimeMillis() - calcBegin;
                LogUtil.logInfo(TAG, "server recognize cost:" + cost);
                rpc.removeOnRpcCallback();
                LogUtil.logError(TAG, "upload onRpcException");
                doErrCallback();

            }

            @Override
            public void onRpcTimeout() {
                long cost = System.currentTimeMillis() - calcBegin;
                LogUtil.logInfo(TAG, "server recognize cost:" + cost);
                rpc.removeOnRpcCallback();
                LogUtil.logError(TAG, "mdistinguish  onRpcTimeout");
                doErrCallback();
            }

        };
        // Must be set before runRequest, since outcomes arrive only through this handler.
        rpc.setOnRpcCallback(callback);
        String info = "";
        if (this.imageInfoJson != null) {
            info = this.imageInfoJson.toJSONString();
        }
        try {
            rpc.composeRequest(userId, bizType, secondBizType, this.djangoId, info, "", "");
            rpc.runRequest(-1);
        } catch (RpcException e) {
            // Here callback is the local RPC handler. onRpcError detaches it and reports the
            // failure.
            callback.onRpcError(e);
        }
    }

    /**
     * Looks the image service up by interface name. If the service is missing, the failure is
     * reported immediately.
     */
    private void uploadBmpBytesToDjango(byte[] imgBytes) {
        LauncherApplicationAgent
            agent = LauncherApplicationAgent.getInstance();
        MultimediaImageService multimediaImageService = (MultimediaImageService) agent
            .getMicroApplicationContext()
            .getExtServiceByInterface(MultimediaImageService.class.getName());

        if(multimediaImageService != null) {
            APImageUpRequest apImageUpRequest = new APImageUpRequest();
            apImageUpRequest.uploadType = 0;
            apImageUpRequest.callback = new APImageUploadCallback() {
                @Override
                public void onStartUpload(APMultimediaTaskModel apMultimediaTaskModel) {

                }

                @Override
                public void onSuccess(APImageUploadRsp apImageUploadRsp) {
                    long cost = System.currentTimeMillis() - calcBegin;
                    LogUtil.logInfo(TAG, "upload to django Cost:" + cost);
                    try {
                        if( apImageUploadRsp != null ) {
                            // Restarting the timer here keeps upload time out of the
                            // server-recognize cost.
                            calcBegin = System.currentTimeMillis();
                            // A null task status throws and is reported through the catch below.
                            String djangoId = apImageUploadRsp.getTaskStatus().getCloudId();
                            String publicUrl = apImageUploadRsp.getPublicUrl();
                            routeRecognitionDataToServer(djangoId, publicUrl);
                        } else {
                            LogUtil.logError(TAG, "apImageUploadRsp null");
                            doErrCallback();
                        }
                    } catch (Throwable throwable) {
                        LogUtil.logError(TAG, throwable);
                        doErrCallback();
                    }

                }

                @Override
                public void onCompressSucc(Drawable drawable) {

                }

                @Override
                public void onError(APImageUploadRsp apImageUploadRsp, Exception e) {
                    // This outer check is repeated inside doErrCallback, so without a callback an
                    // upload error is silently ignored.
                    if (callback != null) {
                        LogUtil.logError(TAG, "upload err");
                        doErrCallback();
                    }
                }

                @Override
                public void onProcess(APMultimediaTaskModel apMultimediaTaskModel, int i) {

                }
            };
            // Asks for a public upload; the URL is read from the response in onSuccess.
            apImageUpRequest.setPublic = true;
            apImageUpRequest.fileData = imgBytes;
            multimediaImageService.uploadImage(apImageUpRequest, "FalconAI");
        } else {
            LogUtil.logError(TAG, "upload multimediaImageService null");
            if(callback != null) {
                doErrCallback();
            }
        }
    }

    /**
     * Entry point of a run. String.valueOf turns null arguments into the text "null" before they
     * are sent.
     */
    public void routeRecogResult(Bitmap bitmap, String userId, String bizType, String secondBizType, JSONObject extInfoJson) {
        this.userId = String.valueOf(userId);
        this.bizType = String.valueOf(bizType);
        this.secondBizType = String.valueOf(secondBizType);
        // Clear the previous run's ids and result. The ids are set again only after an upload succeeds.
        this.djangoId = null;
        this.publicUrl = null;
        this.jsonObject = null;
        this.imageInfoJson = extInfoJson;
        JSONObject bmpInfo = new JSONObject();

        try {
            calcBegin = System.currentTimeMillis();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // A null bitmap throws here and is reported as an error with a new result object.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] bytes = baos.toByteArray();
            long cost = System.currentTimeMillis() - calcBegin;
            LogUtil.logDebug(TAG, "After Compressing Bitmap: Result, " + bytes + ", the length is " + bytes.length + "cost:" + cost);
            //upload

            calcBegin = System.currentTimeMillis();
            // The rest of the run continues from the upload callbacks.
            uploadBmpBytesToDjango(bytes);
        } catch(Throwable throwable) {
            // Covers compression failures and anything thrown while setting up the upload.
            LogUtil.logError(TAG, "compress failed:", throwable);
            doErrCallback();
        }
    }
}
