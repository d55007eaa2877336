/*
 * Sends face-verification data to gateway facades and turns each gateway reply or failure into an
 * UploadResponse or UpdateConfigResponse. The data is alive images with behaviour logs, JSON or
 * protobuf upload records, or a client-config query. The facades are protected fields that this
 * class never assigns, so each path checks its facade for null and returns success=false instead
 * of calling it. Most paths check network availability first, then build a gateway request, call
 * the facade and map the reply's retCode or suggestion to a suggest value. Failures share one
 * rule: IRpcException codes 4001, 5 and 15 become error code 1011, and any other exception becomes
 * 1010. upload(PbUploadRequest) needs setBioSystemManager called first, because it fetches
 * BioStoreService from that manager to encrypt its payload.
 */
package com.alipay.mobile.security.faceauth.biz;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alipay.bid.common.service.facade.gw.alive.AliveImgAndBehavLogUploadFacade;
import com.alipay.bid.common.service.facade.gw.alive.model.AliveImage;
import com.alipay.bid.common.service.facade.gw.alive.model.AliveImgUploadResult;
import com.alipay.bid.common.service.facade.gw.alive.model.AliveImgsAndBehavLogUploadRequest;
import com.alipay.bid.common.service.facade.gw.config.FaceClientConfigGwFacade;
import com.alipay.bid.common.service.facade.gw.config.model.ClientConfigGwRequest;
import com.alipay.bid.common.service.facade.gw.config.model.FaceClientConfigGwResult;
import com.alipay.bis.common.service.facade.gw.model.upload.BisJsonUploadGwRequest;
import com.alipay.bis.common.service.facade.gw.model.upload.BisJsonUploadGwResult;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwFacade;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwRequest;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwResult;
import com.alipay.bis.common.service.facade.gw.upload.BisJsonUploadGwFacade;
import com.alipay.mobile.security.bio.security.AESEncrypt;
import com.alipay.mobile.security.bio.security.RSAEncrypt;
import com.alipay.mobile.security.bio.security.RandomHelper;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.BioStoreParameter;
import com.alipay.mobile.security.bio.service.BioStoreResult;
import com.alipay.mobile.security.bio.service.BioStoreService;
import com.alipay.mobile.security.bio.service.local.rpc.IRpcException;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.NetworkUtil;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.model.rpc.JsonRequest;
import com.alipay.mobile.security.faceauth.model.rpc.JsonUploadRequest;
import com.alipay.mobile.security.faceauth.model.rpc.PbUploadRequest;
import com.alipay.mobile.security.faceauth.model.rpc.ProtoBufferRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UpdateConfigRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UpdateConfigResponse;
import com.alipay.mobile.security.faceauth.model.rpc.UploadRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UploadRequestItem;
import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;
import com.alipay.mobile.security.faceauth.model.rpc.UploadService;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class BaseUploadServiceImpl implements UploadService {

    /**
     * Gateway for uploadAliveImages; nothing in this class sets it, and while it is null that path
     * returns error 1005 without sending.
     */
    protected AliveImgAndBehavLogUploadFacade aliveImgUploadFacade;

    /**
     * Protobuf gateway shared by uploadProtoBufferData and upload(PbUploadRequest); when it is
     * null both return success=false and leave the error code unset.
     */
    protected BisUploadGwFacade bisUploadFacade;

    protected FaceClientConfigGwFacade clientConfigFacade;

    /**
     * Set only through setBioSystemManager; upload(PbUploadRequest) throws
     * IllegalArgumentException while it is still null.
     */
    protected BioServiceManager bioServiceManager;

    /**
     * Overwritten from bioServiceManager at the start of every upload(PbUploadRequest), so
     * whatever value it held before that call is replaced.
     */
    protected BioStoreService bioStoreService;

    /**
     * Used by uploadJsonInfoData and uploadJsonInfo; when it is null the first reports error 1026,
     * and the second returns with no error code at all.
     */
    protected BisJsonUploadGwFacade bisJsonUploadFacade;

    /**
     * Read only by NetworkUtil.isNetworkAvailable to decide whether to attempt a call.
     */
    private Context    context;

    public BaseUploadServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * Forwards a JsonRequest whose fields are already signed to the JSON gateway, with no
     * encryption. The checks run in this order: null facade gives 1026, no network gives 1011,
     * null req gives 1005, and otherwise the gateway is called. A null reply leaves success=false
     * and no error code.
     */
    private UploadResponse uploadJsonInfoData(JsonRequest req) {
        UploadResponse uploadResult = new UploadResponse();
        uploadResult.setSuccess(false);
        BioLog.i("uploadJsonInfoData:start");
        if(this.bisJsonUploadFacade != null) {
            BioLog.i("uploadJsonInfoData:continue");
            if(!NetworkUtil.isNetworkAvailable((this.context))) {
                uploadResult.setErrorCode(1011);
            } else if(this.bisJsonUploadFacade != null && req != null) {
                try {
                    BisJsonUploadGwRequest e = new BisJsonUploadGwRequest();
                    e.bisToken = req.bisToken;
                    e.contentSig = req.contentSig;
                    e.content = req.content;
                    e.behavLogSig = req.behavLogSig;
                    e.behavLog = req.behavLog;
                    BisJsonUploadGwResult res = this.bisJsonUploadFacade.upload(e);
                    if(res != null) {
                        BioLog.i("result:" + res.retCode);
                        BioLog.i("result:" + res.extInfo);
                        BioLog.i("result:" + res.retMessage);
                        // success=true only means the gateway answered; the verdict travels in
                        // suggest and in the error message, even when retCode reports a failure.
                        uploadResult.setSuccess(true);

                        uploadResult.setSuccess(true);
                        // 4003 is the default, used for any retCode other than the two below. For
                        // example, retCode "1000" keeps 4003, "2001" turns it into 4002 and "2002"
                        // into 4001.
                        uploadResult.setSuggest(4003);
                        if("2001".equals(res.retCode)) {
                            uploadResult.setSuggest(4002);
                        } else if("2002".equals(res.retCode)) {
                            uploadResult.setSuggest(4001);
                        }

                        BioLog.i("result:" + res.retCode);
                        // Packs the code and text together, so retCode "2001" with retMessage "x"
                        // becomes "(2001)x".
                        uploadResult.setErrorMessage("(" + res.retCode + ")" + res.retMessage);
                        // The pic token echoes the request's bisToken; nothing from the reply is
                        // used here.
                        uploadResult.setPicToken(e.bisToken);
                    }
                } catch (Exception localException) {
                    // The same mapping as the other paths: IRpcException codes 4001, 5 or 15 give
                    // 1011, and any other code or non-RPC exception gives 1010.
                    uploadResult.setSuccess(false);
                    if(localException instanceof IRpcException) {
                        IRpcException e1 = (IRpcException)localException;
                        int mErrorCode = e1.getCode();
                        // For example, getCode() of 5 falls into the else branch and gives 1011,
                        // while a code of 7 gives 1010.
                        if(mErrorCode != 4001 && mErrorCode != 5 && mErrorCode != 15) {
                            uploadResult.setErrorCode(1010);
                        } else {
                            uploadResult.setErrorCode(1011);
                        }

                        BioLog.e(e1.getMsg());
                    } else {
                        uploadResult.setErrorCode(1010);
                        BioLog.e(localException.getMessage());
                    }
                }
            } else {
                uploadResult.setErrorCode(1005);
            }
        }else {
            uploadResult.setErrorCode(1026);
        }

        return uploadResult;
    }



    /**
     * Protobuf counterpart of uploadJsonInfoData, with the same suggest and error-code mapping.
     * When the protobuf facade is null it returns success=false with no error code set.
     */
    private UploadResponse uploadProtoBufferData(ProtoBufferRequest req) {
        UploadResponse uploadResult = new UploadResponse();
        uploadResult.setSuccess(false);
        BioLog.i("uploadJsonInfoData:start");
        if(this.bisUploadFacade != null) {
            BioLog.i("uploadJsonInfoData:continue");
            if(!NetworkUtil.isNetworkAvailable((this.context))) {
                uploadResult.setErrorCode(1011);
            } else if(this.bisUploadFacade != null && req != null) {
                try {
                    // The ByteString fields are copied straight from req, so this path also sends
                    // content and signatures exactly as the caller built them.
                    BisUploadGwRequest e = new BisUploadGwRequest();
                    e.bisToken = req.bisToken;
                    e.contentSig = req.contentSig;
                    e.content = req.content;
                    e.behavLogSig = req.behavLogSig;
                    e.behavLog = req.behavLog;
                    BisUploadGwResult res = this.bisUploadFacade.upload(e);
                    if(res != null) {
                        BioLog.i("result:" + res.retCode);
                        BioLog.i("result:" + res.extInfo);
                        BioLog.i("result:" + res.retMessage);
                        uploadResult.setSuccess(true);

                        uploadResult.setSuccess(true);
                        uploadResult.setSuggest(4003);
                        if("2001".equals(res.retCode)) {
                            uploadResult.setSuggest(4002);
                        } else if("2002".equals(res.retCode)) {
                            uploadResult.setSuggest(4001);
                        }

                        BioLog.i("result:" + res.retCode);
                        uploadResult.setErrorMessage("(" + res.retCode + ")" + res.retMessage);
                        // As on the JSON path, the pic token is the request's bisToken rather than
                        // a value from the reply.
                        uploadResult.setPicToken(e.bisToken);
                    }
                } catch (Exception localException) {
                    uploadResult.setSuccess(false);
                    if(localException instanceof IRpcException) {
                        IRpcException e1 = (IRpcException)localException;
                        int mErrorCode = e1.getCode();
                        if(mErrorCode != 4001 && mErrorCode != 5 && mErrorCode != 15) {
                            uploadResult.setErrorCode(1010);
                        } else {
                            uploadResult.setErrorCode(1011);
                        }

                        BioLog.e(e1.getMsg());
                    } else {
                        uploadResult.setErrorCode(1010);
                        BioLog.e(localException.getMessage());
                    }
                }
            } else {
                uploadResult.setErrorCode(1005);
            }
        }
        return uploadResult;
    }



    /**
     * Packs every UploadRequestItem into one AliveImgsAndBehavLogUploadRequest and sends it.
     * Unlike the JSON paths, the network check comes before the facade check. Suggest is set only
     * for suggestion "1" (4002) or "2" (retryCode, 4001); any other suggestion leaves it unset.
     */
    private UploadResponse uploadAliveImages(UploadRequest req){
        int systemErrorCode = 1010;
        int networkErrorCode = 1011;
        int retryCode = 4001;
        BioLog.i("upload req cls:" + this.getClass().getName());
        UploadResponse uploadResult = new UploadResponse();
        uploadResult.setSuccess(false);
        if(!NetworkUtil.isNetworkAvailable(context)) {
            uploadResult.setErrorCode(networkErrorCode);
        } else if(aliveImgUploadFacade != null && req != null) {
            try {
                // A null item inside this array throws NullPointerException in the loop, which the
                // catch below reports as 1010.
                UploadRequestItem[] uploadRequests = req.getUploadRequests();
                AliveImgsAndBehavLogUploadRequest uploadRes = new AliveImgsAndBehavLogUploadRequest();
                List aliveImages = new ArrayList();
                List vaildImg = new ArrayList();
                if(uploadRequests != null) {

                    int index = 0;

                    // Each item can add up to two images. Its live image goes to validImgs, and
                    // its quality image goes to aliveImgs with the face quality and rectangle.
                    // With 3 items, 2 live images and 3 quality images, that gives validImgs of
                    // length 2 and aliveImgs of length 3.
                    for( ; index < uploadRequests.length; ++index) {
                        if(uploadRequests[index].getLiveImage() != null) {
                            AliveImage validImage = new AliveImage();
                            validImage.aliveImg = uploadRequests[index].getLiveImage();
                            vaildImg.add(validImage);
                        }

                        if(uploadRequests[index].getQualityImage() != null) {
                            AliveImage aliveImage = new AliveImage();
                            aliveImage.aliveImg = uploadRequests[index].getQualityImage();
                            // The numeric face-quality and rectangle getters are turned into
                            // strings by concatenating them with an empty string, because the
                            // gateway model holds these fields as strings.
                            aliveImage.aliveImgFaceQuality = uploadRequests[index].getFaceQuality() + "";
                            aliveImage.aliveImgFaceRectHeight = uploadRequests[index].getFacePosHeight() + "";
                            aliveImage.aliveImgFaceRectWidth = uploadRequests[index].getFacePosWidth() + "";
                            aliveImage.aliveImgFaceRectX = uploadRequests[index].getFacePosX() + "";
                            aliveImage.aliveImgFaceRectY = uploadRequests[index].getFacePosY() + "";
                            aliveImages.add(aliveImage);
                        }
                    }

                    // When no item had an image of a kind, the matching array stays null rather
                    // than empty; toArray fills the pre-sized array it is given.
                    if(aliveImages.size() > 0) {
                        uploadRes.aliveImgs = new AliveImage[aliveImages.size()];
                        uploadRes.aliveImgs = (AliveImage[]) aliveImages.toArray(uploadRes.aliveImgs);
                    }

                    if(vaildImg.size() > 0) {
                        uploadRes.validImgs = new AliveImage[vaildImg.size()];
                        uploadRes.validImgs = (AliveImage[]) vaildImg.toArray(uploadRes.validImgs);
                    }
                }

                // An encoded behaviour log takes priority. Its bytes and getEncodeKey() are both
                // Base64-encoded with flag 8 (Android's URL_SAFE). Otherwise the plain behaviour
                // string is encoded and encodeKey stays unset.
                if(req.getEncodeBehavior() != null) {
                    uploadRes.behavLogJson = Base64.encodeToString(req.getEncodeBehavior(), 8);
                    uploadRes.encodeKey = Base64.encodeToString(req.getEncodeKey(), 8);
                } else {
                    // A null or empty behaviour string leaves behavLogJson unset, so the request
                    // carries no behaviour log.
                    if(!StringUtil.isNullorEmpty(req.getBehavior())) {
                        // getBytes() with no argument uses the platform default charset.
                        uploadRes.behavLogJson = Base64.encodeToString(req.getBehavior().getBytes(), 8);
                    }
                }

                uploadRes.vtoken = req.getVtoken();
                BioLog.i("result vtoken:" + uploadRes.vtoken);
                AliveImgUploadResult result = aliveImgUploadFacade.uploadAliveImgsAndBehavLog(uploadRes);
                if(result != null) {
                    BioLog.i("result:" + result.success);
                    BioLog.i("result:" + result.errorCode);
                    BioLog.i("result:" + result.errorMsg);
                    BioLog.i("result:" + result.token);
                    // success becomes true whenever the gateway returns a result; the gateway's
                    // own success flag and errorCode are only logged and folded into the error
                    // message.
                    uploadResult.setSuccess(true);
                    if("1".equals(result.suggestion)) {
                        uploadResult.setSuggest(4002);
                    } else if("2".equals(result.suggestion)) {
                        uploadResult.setSuggest(retryCode);
                    }

                    BioLog.i("result:" + result.suggestion);
                    uploadResult.setErrorMessage("(" + result.errorCode + ")" + result.errorMsg);
                    // Unlike the JSON and protobuf paths, the token comes from the gateway reply.
                    uploadResult.setPicToken(result.token);
                }

                return uploadResult;
            } catch (Exception localException) {
                uploadResult.setSuccess(false);
                if(localException instanceof IRpcException) {
                    IRpcException rpcException = (IRpcException)localException;
                    int mErrorCode = rpcException.getCode();
                    // Uses the same rule as the other paths, with the named values: retryCode
                    // 4001, 5 or 15 give networkErrorCode, and anything else gives
                    // systemErrorCode.
                    if(mErrorCode != retryCode && mErrorCode != 5 && mErrorCode != 15) {
                        uploadResult.setErrorCode(systemErrorCode);
                    } else {
                        uploadResult.setErrorCode(networkErrorCode);
                    }

                    BioLog.e(rpcException.getMsg());
                } else {
                    uploadResult.setErrorCode(systemErrorCode);
                    BioLog.e(localException.getMessage());
                }

                return uploadResult;
            }
        } else {
            // Reached when either the facade or req is null; both give the same code 1005.
            uploadResult.setErrorCode(1005);
            BioLog.e("upload AliveImgUploadFacade or req is null");
            return uploadResult;
        }
        // Reached only from the no-network branch, because every other branch returns on its own.
        return uploadResult;
    }

    /**
     * A public alias that goes through uploadJsonInfoEx to uploadJsonInfoData.
     */
    public UploadResponse addUploadJsonInfo(JsonRequest req) {
        return uploadJsonInfoEx(req);
    }

    /**
     * A public alias that goes through uploadProtoBufferInfo to uploadProtoBufferData.
     */
    public UploadResponse addUploadPBInfo(ProtoBufferRequest req) {
        return uploadProtoBufferInfo(req);
    }

    /**
     * Hybrid encryption. A fresh 16-byte random key AES-encrypts the behaviour log JSON, and the
     * key itself is RSA-encrypted with req.publicKey into behavLogSig. Content goes as plain JSON
     * with an empty contentSig. A failed encryption throws IllegalStateException, which
     * uploadJsonInfo reports as 1010.
     */
    public BisJsonUploadGwRequest getBisJsonRequest(JsonUploadRequest req){
        BisJsonUploadGwRequest e = new BisJsonUploadGwRequest();
        // req.mBisBehavLog and its behavToken must be non-null. This line sits outside the try, so
        // a null here escapes as NullPointerException rather than IllegalStateException;
        // uploadJsonInfo still catches it as 1010.
        e.bisToken = req.mBisBehavLog.behavToken.token;
        BioLog.i("bisToken: " + e.bisToken);

        try {
            // The 16-byte key is generated first so that the same bytes are both RSA-wrapped and
            // used as the AES key; the server needs that pairing to recover the log.
            byte[] ex = RandomHelper.random(16);
            byte[] encode = RSAEncrypt.encrypt(RSAEncrypt.loadPublicKeyByStr(req.publicKey), ex);
            byte[] encodeContent = AESEncrypt.encrypt(JSON.toJSONString(req.mBisBehavLog).getBytes(), ex);
            e.behavLogSig = Base64.encodeToString(encode, 8);
            e.behavLog = Base64.encodeToString(encodeContent, 8);
            e.content = JSON.toJSONString(req.mBisFaceUploadContent);
            e.contentSig = "";
        } catch (Exception localException) {
            BioLog.e(localException.toString());
            throw new IllegalStateException(localException);
        }

        return e;
    }

    /**
     * Must be called before upload(PbUploadRequest), which reads the manager to fetch
     * BioStoreService.
     */
    public void setBioSystemManager(BioServiceManager bioSystemManager) {
        this.bioServiceManager = bioSystemManager;
    }

    /**
     * Encrypts the protobuf content and the behaviour log under req's public key, with one shared
     * random from BioStoreService, and sends each ciphertext with its seed as its signature.
     * Unlike the other paths, suggest is the gateway's retCode parsed as an int, not a mapped
     * value.
     */
    public UploadResponse upload(PbUploadRequest req){
        if(req == null) {
            throw new IllegalArgumentException("request can not be null");
        }


        if(req == null) {
            throw new IllegalArgumentException("request can not null");
        }

        if(this.bioServiceManager == null) {
            throw new IllegalArgumentException("BioServiceManager can not set");
        }

        // The store service is looked up again on every call rather than cached from an earlier
        // one.
        this.bioStoreService = this.bioServiceManager.getBioService(BioStoreService.class);
        BisUploadGwRequest uploadRequest = null;

        // One random value feeds both encryptions below, so content and behaviour log are
        // encrypted with the same random.
        byte[] random = this.bioStoreService.getRandom();
        BioStoreParameter parameter1 = new BioStoreParameter();
        parameter1.content = req.getContent().toByteArray();
        parameter1.publicKey = req.getPublicKey();
        parameter1.random = random;
        BioStoreResult content = this.bioStoreService.encryptWithRandom(parameter1);
        // If either encryption returns null or lacks encodeContent or encodeSeed, uploadRequest
        // stays null. With network available, the method then returns success=false and no error
        // code.
        if(content != null && content.encodeContent != null && content.encodeSeed != null){
            BioStoreParameter parameter2 = new BioStoreParameter();
            parameter2.content = req.getBehavLog().toByteArray();
            parameter2.publicKey = req.getPublicKey();
            parameter2.random = random;
            BioStoreResult behavLog = this.bioStoreService.encryptWithRandom(parameter2);
            if(behavLog != null && behavLog.encodeContent != null && behavLog.encodeSeed != null){
                uploadRequest = new BisUploadGwRequest();
                // bizid of the behaviour token serves as the bisToken and later as the pic token.
                uploadRequest.bisToken = req.getBehavLog().behavToken.bizid;
                uploadRequest.content = ByteString.of(content.encodeContent, 0, content.encodeContent.length);
                uploadRequest.contentSig = ByteString.of(content.encodeSeed, 0, content.encodeSeed.length);
                uploadRequest.behavLog = ByteString.of(behavLog.encodeContent, 0, behavLog.encodeContent.length);
                uploadRequest.behavLogSig = ByteString.of(behavLog.encodeSeed, 0, behavLog.encodeSeed.length);
            }
        }

        UploadResponse uploadResult = new UploadResponse();
        uploadResult.setSuccess(false);
        // The network check comes after encryption, so offline calls still run both encryptions
        // before returning 1011.
        if(!NetworkUtil.isNetworkAvailable(context)) {
            uploadResult.setErrorCode(1011);
        }
        else {
            // A missing facade or failed encryption returns immediately with success=false and no
            // error code.
            if(bisUploadFacade == null || uploadRequest == null) {
                return uploadResult;
            }
            try {
                BioLog.i("PbUpload Request start");

                BisUploadGwResult res = bisUploadFacade.upload(uploadRequest);
                BioLog.i("PbUpload Request end");
                if(res != null) {
                    BioLog.i("result:" + res.retCode);
                    BioLog.i("result:" + res.extInfo);
                    BioLog.i("result:" + res.retMessage);
                    if(res == null) {
                        uploadResult.setErrorCode(4004);

                        return uploadResult;
                    }

                    // An empty or null retCode is reported as error 4005 with success still false.
                    if(StringUtil.isNullorEmpty(res.retCode)) {
                        uploadResult.setErrorCode(4005);
                        return uploadResult;
                    }

                    if(!StringUtil.isNullorEmpty(res.retCode)) {
                        // For example, retCode "2001" yields suggest 2001. A non-numeric retCode
                        // throws NumberFormatException, which the catch reports as 1010.
                        int mSuggest = Integer.parseInt(res.retCode);
                        uploadResult.setSuggest(mSuggest);
                        uploadResult.setSuccess(true);
                        uploadResult.setPicToken(req.getBehavLog().behavToken.bizid);
                        BioLog.i("uploadgw RPC:" + uploadResult.toString());
                    }
                }
            } catch (Exception localException) {
                // Same mapping as the other paths: IRpcException codes 4001, 5 or 15 give 1011,
                // and anything else gives 1010.
                uploadResult.setSuccess(false);
                if(localException instanceof IRpcException) {
                    IRpcException e1 = (IRpcException)localException;
                    int mErrorCode = e1.getCode();
                    if(mErrorCode != 4001 && mErrorCode != 5 && mErrorCode != 15) {
                        uploadResult.setErrorCode(1010);
                    } else {
                        uploadResult.setErrorCode(1011);
                    }

                    BioLog.e(e1.getMsg());
                } else {
                    uploadResult.setErrorCode(1010);
                    BioLog.e(localException.getMessage());
                }
            }
        }
        return uploadResult;
    }

    /**
     * Wraps uploadAliveImages, logs the start timestamp and the elapsed milliseconds, and returns
     * its result unchanged.
     */
    public UploadResponse upload(UploadRequest req){
        BioLog.i("upload(UploadRequest req)");
        UploadResponse res = null;
        long startTime = System.currentTimeMillis();
        BioLog.i("upspendtime0:" + System.currentTimeMillis());
        res = uploadAliveImages(req);
        long endTime = System.currentTimeMillis();
        BioLog.i("upspendTime:" + (endTime - startTime));
        return res;
    }

    /**
     * Asks the config gateway for client parameters newer than req's version. No network check is
     * made. A null facade or null req returns success=false with no error code.
     */
    public UpdateConfigResponse uploadConfig(UpdateConfigRequest req){
        BioLog.i("uploadConfig cls:" + this.getClass().getName());
        UpdateConfigResponse uploadResult = new UpdateConfigResponse();
        uploadResult.setSuccess(false);
        if(clientConfigFacade == null){
            return uploadResult;
        } else if(req != null) {
            try {
                ClientConfigGwRequest e = new ClientConfigGwRequest();
                // Sends the device model, the literal "android", the SDK level string, a fixed
                // client version "4.0" and the caller's parameter version.
                e.model = Build.MODEL;
                e.system = "android";
                e.systemVer = Build.VERSION.SDK;
                e.clientVersion = "4.0";
                e.paramVersion = req.getVersion();

                FaceClientConfigGwResult res = clientConfigFacade.getFaceClientConfig(e);
                if(res != null) {
                    // success is copied from the gateway. When it is false or json is empty, only
                    // the gateway's errorMsg is passed on, with no JSON or version.
                    uploadResult.setSuccess(res.success);
                    if(!res.success || StringUtil.isNullorEmpty(res.json)) {
                        uploadResult.setErrorMessage(res.errorMsg);
                        return uploadResult;
                    }

                    // json arrives URL-safe Base64-encoded (flag 8) and is decoded to text with
                    // the platform default charset. The returned version is the gateway's
                    // paramVersion.
                    String json = new String(Base64.decode(res.json, 8));
                    BioLog.i("json:" + json);
                    uploadResult.setJsonResulst(json);
                    uploadResult.setVersion(res.paramVersion);
                }
            } catch (Exception localException) {
                // Same mapping as the other paths: IRpcException codes 4001, 5 or 15 give 1011,
                // and anything else gives 1010.
                uploadResult.setSuccess(false);
                if(localException instanceof IRpcException) {
                    IRpcException e1 = (IRpcException)localException;
                    int mErrorCode = e1.getCode();
                    if(mErrorCode != 4001 && mErrorCode != 5 && mErrorCode != 15) {
                        uploadResult.setErrorCode(1010);
                    } else {
                        uploadResult.setErrorCode(1011);
                    }

                    BioLog.e(e1.getMsg());
                } else {
                    uploadResult.setErrorCode(1010);
                    BioLog.e(localException.getMessage());
                }
            }
        }
        return uploadResult;
    }

    /**
     * Builds an encrypted request through getBisJsonRequest and sends it to the JSON gateway. It
     * differs from uploadJsonInfoData in two ways: a null facade returns with no error code
     * instead of 1026, and suggest gets no 4003 default, so retCodes other than "2001" and "2002"
     * leave it unset.
     */
    public UploadResponse uploadJsonInfo(JsonUploadRequest req){
        UploadResponse uploadResult = new UploadResponse();
        uploadResult.setSuccess(false);
        BioLog.i("uploadJsonInfo:start");
        if(this.bisJsonUploadFacade != null) {
            BioLog.i("uploadJsonInfo:continue");
            if(!NetworkUtil.isNetworkAvailable((this.context))) {
                uploadResult.setErrorCode(1011);
            } else if(this.bisJsonUploadFacade != null && req != null) {
                try {
                    // Any failure inside getBisJsonRequest is an exception, so it lands in the
                    // catch below as 1010, because it is not an IRpcException.
                    BisJsonUploadGwRequest e = this.getBisJsonRequest(req);
                    BioLog.i("bisToken:" + e.bisToken);
                    BisJsonUploadGwResult res = this.bisJsonUploadFacade.upload(e);
                    if(res != null) {
                        BioLog.i("result:" + res.retCode);
                        BioLog.i("result:" + res.extInfo);
                        BioLog.i("result:" + res.retMessage);
                        uploadResult.setSuccess(true);

                        uploadResult.setSuccess(true);
                        if("2001".equals(res.retCode)) {
                            uploadResult.setSuggest(4002);
                        } else if("2002".equals(res.retCode)) {
                            uploadResult.setSuggest(4001);
                        }

                        BioLog.i("result:" + res.retCode);
                        uploadResult.setErrorMessage("(" + res.retCode + ")" + res.retMessage);
                        // The pic token is the bisToken taken from the behaviour token inside req.
                        uploadResult.setPicToken(e.bisToken);
                    }
                } catch (Exception localException) {
                    uploadResult.setSuccess(false);
                    if(localException instanceof IRpcException) {
                        IRpcException e1 = (IRpcException)localException;
                        int mErrorCode = e1.getCode();
                        if(mErrorCode != 4001 && mErrorCode != 5 && mErrorCode != 15) {
                            uploadResult.setErrorCode(1010);
                        } else {
                            uploadResult.setErrorCode(1011);
                        }

                        BioLog.e(e1.getMsg());
                    } else {
                        uploadResult.setErrorCode(1010);
                        BioLog.e(localException.getMessage());
                    }
                }
            } else {
                uploadResult.setErrorCode(1005);
                BioLog.e("upload AliveImgUploadFacade or req is null");
            }
        }
        return uploadResult;
    }

    /**
     * The interface entry point for JSON records; addUploadJsonInfo reaches the same code.
     */
    @Override
    public UploadResponse uploadJsonInfoEx(JsonRequest req) {
        return uploadJsonInfoData(req);
    }

    /**
     * The interface entry point for protobuf records; addUploadPBInfo reaches the same code.
     */
    @Override
    public UploadResponse uploadProtoBufferInfo(ProtoBufferRequest req) {
        return uploadProtoBufferData(req);
    }

}
