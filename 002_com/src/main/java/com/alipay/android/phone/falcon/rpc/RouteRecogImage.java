/*
 * Compresses a bitmap to JPEG at quality 80, uploads the bytes as a public image through the
 * multimedia image service, then sends the returned cloud id with the user and business fields to
 * a recognition RPC through the injected FalconBaseRpc. routeRecogResult starts a run, and the
 * upload's onSuccess calls routeRecognitionDataToServer. The RPC handler fills jsonObject and
 * calls routeSuccess, while every failure path goes through doErrCallback. jsonObject, calcBegin
 * and the id fields are instance state shared by these callback steps, so starting a second run
 * before the first reports would reset the state the first run is still using.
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
import com.alipay.mdistinguish.service.rpc.recImage.RecImageRpcResponsePB;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayOutputStream;

/**
 * 生成流程;
 * 压缩->
 * 上传到MultimediaService->
 * 转发的mdistinguish服务模块.
 */
public class RouteRecogImage {
    static String                      TAG           = "RouteRecogImage";
    private String                     userId;
    private String                     bizType;
    private String                     secondBizType;
    private JSONObject                 imageInfoJson;
    public  RouteRecogImageCallback    callback;
    /**
     * Cloud id and public URL from the upload response. Both are set in
     * routeRecognitionDataToServer and cleared at the start of each run, so callers can read them
     * after a callback.
     */
    public  String                     djangoId      = null;
    public  String                     publicUrl     = null;
    /**
     * Supplied by the caller and reused for every run. A handler is installed before each request
     * and removed in each of the four RPC outcome methods.
     */
    FalconBaseRpc routeRpc;
    /**
     * Result object shared by the whole flow of one run and reset when a run starts. publicUrl is added once upload
     * ends, so both success and error results carry it.
     */
    JSONObject         jsonObject = null;
    /**
     * One timestamp reused for three phases: compression, upload and server recognition. It is
     * restarted before each phase so that each logged cost covers only that phase. It stays -1
     * until the first run.
     */
    long               calcBegin  = -1;

    /**
     * A server reply with an empty recognition result still arrives through routeSuccess, but with
     * success set to "no". Callers must check that key and not only which method fired.
     */
    public interface RouteRecogImageCallback {
        void routeSuccess(JSONObject json);
        void routeError(JSONObject json);
    }

    public RouteRecogImage(RouteRecogImageCallback callback, FalconBaseRpc routeRpc) {
        this.callback = callback;
        this.routeRpc = routeRpc;
    }

    /**
     * Does nothing when no callback is set. jsonObject is created only if missing, so keys put
     * earlier, such as publicUrl, stay in the error result. Codes: RUNTIME_ERR for local, upload
     * or reply problems; RPC_FAILED for RPC error, exception or timeout.
     */
    final void doErrCallback(int errCode) {
        if (callback != null) {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put(Contacts.success, "no");
            jsonObject.put(Contacts.errCode, errCode);
            callback.routeError(jsonObject);
        }
    }

    /**
     * Reached from the upload's onSuccess with the response's cloud id and URL. An empty id stops
     * the run with RUNTIME_ERR before any request is sent.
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
            // Put before the id check so that the error result for an empty id still carries the
            // URL.
            jsonObject.put(Contacts.publicUrl, publicUrl);
        }

        if(TextUtils.isEmpty(djangoId)) {
            doErrCallback(Contacts.RUNTIME_ERR);
            return;
        }

        // Each handler logs the time since calcBegin, which the upload's onSuccess restarted just
        // before this call. Each handler then detaches itself from routeRpc before reporting.
        FalconBaseRpc.OnRpcCallback callback = new FalconBaseRpc.OnRpcCallback() {
            @Override
            public void onRpcSuccess(Object object) {
                long cost = System.currentTimeMillis() - calcBegin;
                LogUtil.logInfo(TAG, "server recognize cost:" + cost);
                routeRpc.removeOnRpcCallback();
                // With no caller callback, a successful reply is dropped without any report.
                if (RouteRecogImage.this.callback != null) {
                    try {
                        // A null reply or a reply of another type is reported as RUNTIME_ERR.
                        if (object != null && object instanceof RecImageRpcResponsePB) {
                            RecImageRpcResponsePB pb = (RecImageRpcResponsePB) object;
                            if (pb == null) {
                                doErrCallback(Contacts.RUNTIME_ERR);
                                return;
                            }
                            // The server's errorDes and errorCode are only logged. The caller
                            // receives RUNTIME_ERR, not the server's code.
                            if (!pb.success) {
                                LogUtil.logError(TAG, "rec err:" + pb.errorDes + "," + pb.errorCode);
                                doErrCallback(Contacts.RUNTIME_ERR);
                                return;
                            }

                            String recogResult = pb.recResult;
                            if (jsonObject == null) {
                                jsonObject = new JSONObject();
                            }
                            // For example, recResult "" or null gives success "no" with
                            // recogResult null or empty, and the result still goes to
                            // routeSuccess.
                            if (TextUtils.isEmpty(recogResult)) {
                                LogUtil.logError(TAG, "mdistinguish no rec res");
                                jsonObject.put(Contacts.success, "no");
                            } else {
                                jsonObject.put(Contacts.success, "yes");
                            }
                            jsonObject.put(Contacts.recogResult, recogResult);
                            jsonObject.put(Contacts.uniquePicID, pb.bizKey);
                            jsonObject.put(Contacts.publicUrl, publicUrl);
                            RouteRecogImage.this.callback.routeSuccess(jsonObject);
                        } else {
                            doErrCallback(Contacts.RUNTIME_ERR);
                        }
                    } catch (Throwable throwable) {
                        LogUtil.logError(TAG, throwable);
                        doErrCallback(Contacts.RUNTIME_ERR);
                    }
                }
            }

            @Override
            public void onRpcError(Object o) {
                long cost = System.currentTimeMillis() - calcBegin;
                LogUtil.logInfo(TAG, "server recognize cost:" + cost);
                routeRpc.removeOnRpcCallback();
                LogUtil.logError(TAG, "mdistinguish  onRpcError");
                doErrCallback(Contacts.RPC_FAILED);
            }

            @Override
            public void onRpcException(RpcException e) {
                long cost = System.currentTimeMillis() - calcBegin;
                LogUtil.logInfo(TAG, "server recognize cost:" + cost);
                routeRpc.removeOnRpcCallback();
                LogUtil.logError(TAG, "upload onRpcException");
                doErrCallback(Contacts.RPC_FAILED);

            }

            @Override
            public void onRpcTimeout() {
                long cost = System.currentTimeMillis() - calcBegin;
                LogUtil.logInfo(TAG, "server recognize cost:" + cost);
                routeRpc.removeOnRpcCallback();
                LogUtil.logError(TAG, "mdistinguish  onRpcTimeout");
                doErrCallback(Contacts.RPC_FAILED);
            }

        };
        // The handler must be in place before runRequest, because results arrive only through it.
        routeRpc.setOnRpcCallback(callback);
        // The caller's extra info is serialized to JSON text. It is an empty string when none was
        // given.
        String info = "";
        if (this.imageInfoJson != null) {
            info = this.imageInfoJson.toJSONString();
        }
        try {
            routeRpc.composeRequest(userId, bizType, secondBizType, this.djangoId, info, "", "");
            routeRpc.runRequest(-1);
        } catch (Throwable throwable) {
            callback.onRpcError(throwable);
            LogUtil.logError(TAG, throwable);
        }
    }

    /**
     * Looks the image service up by interface name in the launcher's micro-application context. If
     * the service is missing, RUNTIME_ERR is reported at once and nothing is uploaded.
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
                    // This measures the upload from the calcBegin set in routeRecogResult just
                    // before this method was called.
                    long cost = System.currentTimeMillis() - calcBegin;
                    LogUtil.logInfo(TAG, "upload to django Cost:" + cost);
                    try {
                        if( apImageUploadRsp != null ) {
                            // Restarted so that the server-recognize cost logged by the RPC
                            // handler excludes upload time.
                            calcBegin = System.currentTimeMillis();
                            // A null task status throws here; the catch below turns that into
                            // RUNTIME_ERR.
                            String djangoId = apImageUploadRsp.getTaskStatus().getCloudId();
                            String publicUrl = apImageUploadRsp.getPublicUrl();
                            routeRecognitionDataToServer(djangoId, publicUrl);
                        } else {
                            LogUtil.logError(TAG, "apImageUploadRsp null");
                            doErrCallback(Contacts.RUNTIME_ERR);
                        }
                    } catch (Throwable throwable) {
                        LogUtil.logError(TAG, throwable);
                        doErrCallback(Contacts.RUNTIME_ERR);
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
                        doErrCallback(Contacts.RUNTIME_ERR);
                    }
                }

                @Override
                public void onProcess(APMultimediaTaskModel apMultimediaTaskModel, int i) {

                }
            };
            // Marks the upload as public; onSuccess reads the URL from the response.
            apImageUpRequest.setPublic = true;
            apImageUpRequest.fileData = imgBytes;
            multimediaImageService.uploadImage(apImageUpRequest, "FalconAI");
        } else {
            LogUtil.logError(TAG, "upload multimediaImageService null");
            if(callback != null) {
                doErrCallback(Contacts.RUNTIME_ERR);
            }
        }
    }

    /**
     * Entry point of a run. String.valueOf turns a null argument into the text "null", which is
     * what the request then carries; for example, a null userId is sent as "null".
     */
    public void routeRecogResult(Bitmap bitmap, String userId, String bizType, String secondBizType, JSONObject extInfoJson) {
        this.userId = String.valueOf(userId);
        this.bizType = String.valueOf(bizType);
        this.secondBizType = String.valueOf(secondBizType);
        this.djangoId = null;
        this.publicUrl = null;
        // Each run starts with a fresh result object.
        this.jsonObject = null;
        this.imageInfoJson = extInfoJson;
        JSONObject bmpInfo = new JSONObject();

        try {
            calcBegin = System.currentTimeMillis();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // A null bitmap throws here, and the catch reports RUNTIME_ERR with a newly created
            // result.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] bytes = baos.toByteArray();
            long cost = System.currentTimeMillis() - calcBegin;
            LogUtil.logDebug(TAG, "After Compressing Bitmap: Result, " + bytes + ", the length is " + bytes.length + "cost:" + cost);
            //upload

            calcBegin = System.currentTimeMillis();
            // The remaining steps run from the upload callbacks rather than in this method.
            uploadBmpBytesToDjango(bytes);
        } catch(Throwable throwable) {
            LogUtil.logError(TAG, "compress failed:", throwable);
            doErrCallback(Contacts.RUNTIME_ERR);
        }
    }
}
