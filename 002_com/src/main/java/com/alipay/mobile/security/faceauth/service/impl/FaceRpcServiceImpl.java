/*
 * Turns each gateway request into an encrypted upload, in either JSON or protobuf form, and posts
 * an upload task for it to the main thread. Every request gets a fresh 16-byte random key, which
 * is RSA-encrypted with the request's public key; the behaviour log is AES-encrypted with that
 * key, and in the protobuf form the face content is too. onCreate must run before any request,
 * because it creates the main-thread handler and starts the upload watch thread that shares the
 * upload service. onDestroy interrupts and kills that thread and drops the registered listener.
 * When encoding fails, the request is logged and dropped without any task being posted.
 */
package com.alipay.mobile.security.faceauth.service.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavLog;
import com.alipay.bis.common.service.facade.gw.model.face.BisFaceJson.BisFaceImage;
import com.alipay.bis.common.service.facade.gw.model.face.BisFaceJson.BisFaceUploadContent;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavCommon;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavTask;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavToken;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisClientInfo;
import com.alipay.mobile.security.bio.security.AESEncrypt;
import com.alipay.mobile.security.bio.security.RSAEncrypt;
import com.alipay.mobile.security.bio.security.RandomHelper;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.FaceRpcChannel;
import com.alipay.mobile.security.faceauth.FaceRpcGwRequest;
import com.alipay.mobile.security.faceauth.FaceRpcListener;
import com.alipay.mobile.security.faceauth.FaceRpcService;
import com.alipay.mobile.security.faceauth.biz.UploadFactory;
import com.alipay.mobile.security.faceauth.model.rpc.JsonRequest;
import com.alipay.mobile.security.faceauth.model.rpc.ProtoBufferRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UploadService;
import com.alipay.mobile.security.faceauth.model.thread.UploadWatchThread;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Holds per-instance state set up in onCreate and shared by the posted tasks and the watch thread.
 */
public class FaceRpcServiceImpl extends FaceRpcService {

    /**
     * Bound to the main looper, so every upload task posted through it runs on the main thread.
     */
    Handler mMainHandler;

    BioServiceManager mBioServiceManager;
    Context mContext;
    FaceRpcListener mFaceRpcListener;

    /**
     * Built once in init and handed to the watch thread, so both work against the same upload
     * service.
     */
    UploadService mUploadService;

    UploadWatchThread mUploadWatchThread;

    /**
     * The manager must be stored before init runs, because init builds the upload service from it.
     */
    @Override
    public void onCreate(BioServiceManager bioServiceManager) {
        mBioServiceManager = bioServiceManager;
        mContext = mBioServiceManager.getBioApplicationContext();
        mMainHandler = new Handler(Looper.getMainLooper());
        init();
    }

    private void init() {
        mUploadService = new UploadFactory.Builder(mBioServiceManager).create();
        mUploadWatchThread = new UploadWatchThread(mUploadService);
        // The listener gets a reference to this service, so upload results can reach it after the
        // thread starts.
        mUploadWatchThread.setUploadListener(new UploadResultListener(this));
        mUploadWatchThread.start();
    }

    @Override
    public void setRpcListener(FaceRpcListener rpcListener) {
        // This reference is cleared in onDestroy.
        mFaceRpcListener = rpcListener;
    }

    @Override
    public void addGwRequest(final FaceRpcGwRequest gwRequest) {
        // Any channel other than JSON, null included, takes the protobuf route; a null gwRequest
        // throws a NullPointerException here.
        if (gwRequest.faceRpcChannel == FaceRpcChannel.JSON) {
            uploadJson(gwRequest);
        } else {
            uploadPb(gwRequest);
        }
    }

    private void uploadJson(FaceRpcGwRequest gwRequest) {
        JsonRequest jsonRequest = getJsonEncoder(gwRequest);
        // A null encoder result means encryption failed and was already logged; the request is
        // dropped and nothing is posted.
        if (jsonRequest == null) {
            return;
        }
        // Nine-shoot requests are marked as monitor uploads before the task is built.
        if (gwRequest.isNineShoot) {
            jsonRequest.isMonitor = true;
        }
        JsonUploadTask task = new JsonUploadTask(this, jsonRequest);
        // The task is posted rather than run inline, so it executes later on the main thread even
        // when addGwRequest is called from that thread.
        mMainHandler.post(task);
    }

    private void uploadPb(FaceRpcGwRequest gwRequest) {
        ProtoBufferRequest bufferRequest = getProtoBufferEncoder(gwRequest);
        if (bufferRequest == null) {
            return;
        }
        if (gwRequest.isNineShoot) {
            bufferRequest.isMonitor = true;
        }
        ProtoBufferUploadTask task = new ProtoBufferUploadTask(this, bufferRequest);
        mMainHandler.post(task);
    }

    private JsonRequest getJsonEncoder(FaceRpcGwRequest gwRequest) {
        // 16 random bytes give an AES-128 key that is used for this request only.
        byte[] key = RandomHelper.random(16);
        byte[] contentSig;
        byte[] behavLog;
        try {
            // The AES key is wrapped with the RSA public key parsed from the request's key string;
            // this wrapped key is what the request sends as its signature value.
            contentSig = RSAEncrypt.encrypt(RSAEncrypt.loadPublicKeyByStr(gwRequest.publicKey), key);
            // The behaviour log is serialized with fastjson and turned into bytes with the
            // platform default charset, then encrypted with the per-request key.
            behavLog = AESEncrypt.encrypt(JSON.toJSONString(gwRequest.bisBehavLog).getBytes(), key);
        } catch (Exception e) {
            BioLog.i(e.toString());
            return null;
        }


        JsonRequest jsonRequest = new JsonRequest();
        jsonRequest.behavLog = null;
        // gwRequest.bisBehavLog and its behaviour token must be non-null here, or this line
        // throws.
        jsonRequest.bisToken = gwRequest.bisBehavLog.getBehavToken().getBizid();
        // With only URL_SAFE set, Android's Base64 emits '-' and '_' and still adds padding and
        // line breaks.
        jsonRequest.behavLogSig = Base64.encodeToString(contentSig, Base64.URL_SAFE);
        jsonRequest.behavLog = Base64.encodeToString(behavLog, Base64.URL_SAFE);
        // In the JSON form the face content is sent as plain JSON, not encrypted, and contentSig
        // is left empty.
        jsonRequest.content = JSON.toJSONString(gwRequest.bisFaceUploadContent);
        jsonRequest.contentSig = "";
        return jsonRequest;
    }

    private ProtoBufferRequest getProtoBufferEncoder(FaceRpcGwRequest gwRequest) {
        // Stays null and is returned as null when encryption fails.
        ProtoBufferRequest h5Request = null;
        byte[] key = RandomHelper.random(16);


        byte[] contentSig;
        byte[] content;
        byte[] behavLog;
        // Both conversions run outside the try, so an exception thrown while converting escapes
        // addGwRequest instead of being logged.
        com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceUploadContent bisFaceUploadContentPb = getBisFaceUploadContent(gwRequest.bisFaceUploadContent);
        com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavLog bisBehavLog = getBisBehavLog(gwRequest.bisBehavLog);
        try {
            // One key encrypts both the behaviour log and the content, so a single RSA-wrapped key
            // covers both payloads.
            contentSig = RSAEncrypt.encrypt(RSAEncrypt.loadPublicKeyByStr(gwRequest.publicKey), key);
            behavLog = AESEncrypt.encrypt(bisBehavLog.toByteArray(), key);
            content = AESEncrypt.encrypt(bisFaceUploadContentPb.toByteArray(), key);
        } catch (Exception e) {
            BioLog.i(e.toString());
            return h5Request;
        }


        h5Request = new ProtoBufferRequest();
        h5Request.bisToken = gwRequest.bisBehavLog.getBehavToken().getBizid();
        h5Request.contentSig = ByteString.of(contentSig, 0, contentSig.length);
        h5Request.content = ByteString.of(content, 0, content.length);
        h5Request.behavLog = ByteString.of(behavLog, 0, behavLog.length);
        // behavLogSig carries the same RSA-wrapped key bytes as contentSig.
        h5Request.behavLogSig = ByteString.of(contentSig, 0, contentSig.length);


        return h5Request;
    }

    /**
     * A null source yields an empty message with every field unset; otherwise the image lists are
     * converted and video is set to an empty list.
     */
    private com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceUploadContent getBisFaceUploadContent(BisFaceUploadContent bisFaceUploadContent) {
        com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceUploadContent content = new com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceUploadContent();
        if (bisFaceUploadContent != null) {
            content.panoImage = getPanoImage(bisFaceUploadContent);
            content.monitorImages = getMonitorImage(bisFaceUploadContent);
            content.actionImages = getActionImage(bisFaceUploadContent);
            content.aliveImages = getAlivesImage(bisFaceUploadContent);
            content.video = new ArrayList<>();
        }
        return content;
    }

    /**
     * A null container yields an empty image; a null panoImage also becomes an empty image through
     * getPBBisFaceImage.
     */
    private com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceImage getPanoImage(BisFaceUploadContent bisFaceUploadContent) {
        com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceImage bisFaceImage = null;
        if (bisFaceUploadContent != null) {
            bisFaceImage = getPBBisFaceImage(bisFaceUploadContent.panoImage);
        } else {
            bisFaceImage = new com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceImage();
        }
        return bisFaceImage;
    }

    /**
     * Null elements become empty images, so the result keeps the source size and order. For
     * example, three alive images with the second null give three entries, the second one empty. A
     * null aliveImages list throws in the for-each.
     */
    private List getAlivesImage(BisFaceUploadContent bisFaceUploadContent) {
        List list = new ArrayList();
        if (bisFaceUploadContent == null) {
            return list;
        }
        for (BisFaceImage image : (List<BisFaceImage>) bisFaceUploadContent.aliveImages) {
            list.add(getPBBisFaceImage(image));
        }
        return list;
    }

    /**
     * Same mapping as getAlivesImage, applied to actionImages.
     */
    private List getActionImage(BisFaceUploadContent bisFaceUploadContent) {
        List list = new ArrayList();
        if (bisFaceUploadContent == null) {
            return list;
        }
        for (BisFaceImage image : (List<BisFaceImage>) bisFaceUploadContent.actionImages) {
            list.add(getPBBisFaceImage(image));
        }
        return list;
    }

    /**
     * Same mapping as getAlivesImage, applied to monitorImages.
     */
    private List getMonitorImage(BisFaceUploadContent bisFaceUploadContent) {

        List list = new ArrayList();
        if (bisFaceUploadContent == null) {
            return list;
        }
        for (BisFaceImage image : (List<BisFaceImage>) bisFaceUploadContent.monitorImages) {
            list.add(getPBBisFaceImage(image));
        }
        return list;
    }

    /**
     * Returns an empty image when the source or its content is null, so that callers building
     * lists keep one entry per source element.
     */
    private com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceImage getPBBisFaceImage(BisFaceImage bisFaceImage) {
        if (bisFaceImage == null) {
            return new com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceImage();
        }
        if (bisFaceImage == null) {
            return new com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceImage();
        }
        if (bisFaceImage.content == null) {
            return new com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceImage();
        }
        if (bisFaceImage == null) {
            return new com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceImage();
        }
        com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceImage image = new com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceImage();
        image.height = bisFaceImage.height;
        image.width = bisFaceImage.width;
        image.rectx = bisFaceImage.rectx;
        image.recty = bisFaceImage.recty;
        image.taskidx = bisFaceImage.taskidx;
        // The content is stored as URL-safe Base64 text and decoded back to raw bytes here;
        // malformed text makes Base64.decode throw IllegalArgumentException, which is not caught
        // on this path.
        byte[] bytes = Base64.decode(bisFaceImage.content, Base64.URL_SAFE);
        ByteString content = ByteString.of(bytes, 0, bytes.length);
        image.content = content;
        image.quality = bisFaceImage.quality;
        return image;
    }

    /**
     * A null log yields an empty protobuf log; otherwise its task, common, token and client parts
     * are each converted.
     */
    private com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavLog getBisBehavLog(BisBehavLog bisBehavLog) {
        com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavLog behavLog = new com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavLog();
        if (bisBehavLog != null) {
            behavLog.behavTask = getBisBehavTasks(bisBehavLog);
            behavLog.behavCommon = getBisBehavCommon(bisBehavLog);
            behavLog.behavToken = getBisBehavToken(bisBehavLog);
            behavLog.clientInfo = getBisClientInfo(bisBehavLog);
        }
        return behavLog;
    }

    private BisClientInfo getBisClientInfo(BisBehavLog bisBehavLog) {
        BisClientInfo clientInfo = new BisClientInfo();
        if (bisBehavLog != null) {
            // Expects the nested clientInfo to be non-null whenever the log itself is non-null.
            clientInfo.osVer = bisBehavLog.clientInfo.osVer;
            clientInfo.os = bisBehavLog.clientInfo.os;
            clientInfo.clientVer = bisBehavLog.clientInfo.clientVer;
            clientInfo.model = bisBehavLog.clientInfo.model;
        }
        return clientInfo;
    }

    private BisBehavToken getBisBehavToken(BisBehavLog bisBehavLog) {
        BisBehavToken token = new BisBehavToken();
        if (bisBehavLog != null) {
            token.verifyid = bisBehavLog.behavToken.verifyid;
            token.vtoken = bisBehavLog.behavToken.vtoken;
            token.uid = bisBehavLog.behavToken.uid;
            token.type = bisBehavLog.behavToken.type;
            token.bizid = bisBehavLog.behavToken.bizid;
            token.apdid = bisBehavLog.behavToken.apdid;
            // A null appid is sent as an empty string; every other token field is copied as it is.
            token.appid = bisBehavLog.behavToken.appid != null ? bisBehavLog.behavToken.appid : "";
            token.behid = bisBehavLog.behavToken.behid;
            token.sampleMode = bisBehavLog.behavToken.sampleMode;
            // The protobuf token field is filled from verifyid, so token and verifyid carry the
            // same value.
            token.token = bisBehavLog.behavToken.verifyid;
        }
        return token;
    }

    private BisBehavCommon getBisBehavCommon(BisBehavLog bisBehavLog) {
        BisBehavCommon common = new BisBehavCommon();
        if (bisBehavLog != null) {
            common.retry = bisBehavLog.behavCommon.retry;
            common.tm = bisBehavLog.behavCommon.tm;
            common.invtp = bisBehavLog.behavCommon.invtp;
        }
        return common;
    }

    /**
     * Tasks are converted in order, and a null task becomes an empty task, so the result has one
     * entry per source task.
     */
    private List getBisBehavTasks(BisBehavLog bisBehavLog) {
        List behavTasks = new ArrayList();
        if (bisBehavLog != null) {
            for (com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavTask bisBehavTask : bisBehavLog.getBehavTask()) {
                behavTasks.add(getBisBehavTask(bisBehavTask));
            }
        }
        return behavTasks;
    }

    private BisBehavTask getBisBehavTask(com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavTask bisBehavTask) {
        BisBehavTask behavTask = new BisBehavTask();
        if (bisBehavTask != null) {
            behavTask.name = bisBehavTask.name;
            behavTask.idx = bisBehavTask.idx;
            behavTask.dur = bisBehavTask.dur;
            behavTask.quality = bisBehavTask.quality;
            behavTask.extInfo = bisBehavTask.extInfo;
        }
        return behavTask;
    }

    @Override
    public void onDestroy() {
        if (mUploadWatchThread != null) {
            // An interrupt wakes the thread if it is blocked in sleep or wait, and kill is called
            // only after that.
            mUploadWatchThread.interrupt();
            mUploadWatchThread.kill();
        }
        // Dropping the listener releases the caller's reference once the service is destroyed.
        mFaceRpcListener = null;
    }

}
