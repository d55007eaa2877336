/*
 * Builds an encrypted upload request and sends it over the framework's protobuf RPC on a new
 * thread, reporting through UploadCallback. The constructor loads a public key from assets once,
 * using the test key when NetworkUtil.isOnline is false. convertRequest encrypts the behaviour log
 * and the content with that key and one shared random value, then splits a trailing signature
 * block off the output. upload repeats the RPC call up to retryCount extra times and fills a
 * FalconUpLoad for the callback.
 */
package com.alipay.android.phone.falcon.upload;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwRequest;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwResult;
import com.alipay.bis.common.service.facade.gw.upload.BisUploadGwFacade;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.BioStoreService;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.FileUtil;
import com.alipay.mobile.security.bio.utils.StringUtil;

import okio.ByteString;

public class UploadService {
    /**
     * Size in bytes of the trailing block split off encryptWithRandom output as the signature;
     * e.g. a 1000-byte result gives 744 bytes of data and 256 of signature.
     */
    private static final int KEY_LENGTH = 256;
    Context context;

    private String mPublicKey = "";

    public UploadService(Context context) {
        this.context = context;
        // If getPublicKey catches an error it returns an empty string, and that string is then
        // used for every request from this instance.
        mPublicKey = getPublicKey();
    }


    final BisUploadGwRequest convertRequest(IDCardUploadData data) {
        byte[] behaviorByteArray = data.getBehavior().toByteArray();
        byte[] contentByteArray = data.getPapersUploadGwContent().toByteArray();

        BioStoreService bioStoreService = BioServiceManager.getCurrentInstance().getBioService(BioStoreService.class);
        // One random value is fetched and passed to both encrypt calls, so the two encrypted blobs
        // share it.
        byte[] random = bioStoreService.getRandom();
        byte[] behaviorSP = bioStoreService.encryptWithRandom(behaviorByteArray, mPublicKey, random);

        // Empty arrays are the fallback when encryption returns null, so the request is still
        // built, just with empty fields.
        byte[] behaviorData = new byte[0];
        byte[] behaviorSign = new byte[0];
        if (behaviorSP != null) {
            behaviorSign = new byte[KEY_LENGTH];
            // Requires behaviorSP to be at least KEY_LENGTH bytes long; a shorter array makes the
            // size negative and throws NegativeArraySizeException.
            behaviorData = new byte[behaviorSP.length - KEY_LENGTH];
            System.arraycopy(behaviorSP, 0, behaviorData, 0, behaviorSP.length - KEY_LENGTH);
            System.arraycopy(behaviorSP, behaviorSP.length - KEY_LENGTH, behaviorSign, 0, KEY_LENGTH);
        }


        byte[] contentSP = bioStoreService.encryptWithRandom(contentByteArray, mPublicKey, random);
        byte[] contentData = new byte[0];
        if (contentSP != null) {
            // For content only the data part is kept; its trailing KEY_LENGTH bytes are dropped.
            contentData = new byte[contentSP.length - KEY_LENGTH];
            System.arraycopy(contentSP, 0, contentData, 0, contentSP.length - KEY_LENGTH);
        }

        BisUploadGwRequest request = new BisUploadGwRequest();
        request.behavLog = ByteString.of(behaviorData);
        request.behavLogSig = ByteString.of(behaviorSign);
        request.bisToken = data.getBisToken();
        request.content = ByteString.of(contentData);
        request.contentSig = ByteString.of(behaviorSign);  // 与behavLogSig使用相同的签名数据


        return request;
    }

    /**
     * 获取公钥
     */
    private String getPublicKey() {
        // The asset is read through the launcher's application context, not the stored one; only
        // the two exception types below are caught, so other failures reach the constructor.
        String mPublicKey = "";
        try {
            String publicFile = "bid-log-key-public.key";// 线上环境读正式的key
            // A not-online answer selects the test key asset.
            if (!NetworkUtil.isOnline(context)) {
                publicFile = "bid-log-key-public_t.key";// 非线上环境读测试用的key
            }
            byte[] data = FileUtil.getAssetsData(
                    LauncherApplicationAgent.getInstance().getApplicationContext(), publicFile);
            // Key text is decoded with the platform default charset.
            mPublicKey = new String(data);
        } catch (IllegalStateException e) {
            BioLog.e(e.toString());
        } catch (IllegalArgumentException e) {
            BioLog.e(e.toString());
        }
        return mPublicKey;
    }

    /**
     * 上传参数,内部会对请求参数加密
     *
     * @param retryCount       失败后的重试次数
     * @param iDCardUploadData 要上传的数据
     * @param callback         结果回调
     */
    public void upload(final int retryCount, final IDCardUploadData iDCardUploadData, final UploadCallback callback) {

        // Encryption and the RPC calls all run on a new background thread, so the callback is
        // invoked off the caller's thread.
        new Thread(new Runnable() {
            public void run() {
                FalconUpLoad mRet = new FalconUpLoad();
                // With no callback a result could not be delivered, so the thread returns before
                // any network or RPC work.
                if (callback == null) {
                    return;
                }
                // The do-while(false) lets each failed precondition break straight to the single
                // callback call at the end.
                do {
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        mRet.rpcUploadStatus = FalconUpLoad.RPC_networkNoAvailable;
                        break;
                    }
                    RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                            .findServiceByInterface(RpcService.class.getName());
                    if (null == rpcService) {
                        mRet.rpcUploadStatus = FalconUpLoad.RPC_Service_Null;
                        break;
                    }
                    BisUploadGwFacade pbRpcProxy = rpcService.getPBRpcProxy(BisUploadGwFacade.class);
                    if (null == pbRpcProxy) {
                        mRet.rpcUploadStatus = FalconUpLoad.RPC_Service_Null;
                        break;
                    }

                    BisUploadGwResult result = null;
                    // The request is built and encrypted once and reused by every retry.
                    BisUploadGwRequest bisUploadGwRequest = convertRequest(iDCardUploadData);
                    // retryCount 2 allows up to three calls; a thrown exception, or a reply that
                    // is null or has an empty retCode, sets RPC_networkNoAvailable and tries
                    // again, so after the last try that status is what the callback receives.
                    for (int i = 0; i <= retryCount; ++i) {
                        try {
                            result = pbRpcProxy.upload(bisUploadGwRequest);
                        } catch (Exception e) {
                            mRet.rpcUploadStatus = FalconUpLoad.RPC_networkNoAvailable;
                            continue;
                        }
                        // Any non-empty retCode counts as a completed RPC even when it signals
                        // failure; e.g. 1001 ends as SUCC_CONTINUE and an unknown 9999 as FAIL.
                        if (result != null && !StringUtil.isNullorEmpty(result.retCode)) {
                            mRet.rpcUploadStatus = FalconUpLoad.RPC_Success;
                            if (FalconUpLoad.SUCC.equals(result.retCode)) {
                                mRet.serverRetResult = FalconUpLoad.SUCC_CONTINUE;
                            } else if (FalconUpLoad.FAIL.equals(result.retCode)) {
                                mRet.serverRetResult = FalconUpLoad.FAIL;
                            } else {
                                if (FalconUpLoad.SUCC_CONTINUE.equals(result.retCode)) {
                                    mRet.serverRetResult = FalconUpLoad.SUCC_CONTINUE;
                                } else if (FalconUpLoad.FAIL_RETRY.equals(result.retCode)) {
                                    mRet.serverRetResult = FalconUpLoad.FAIL_RETRY;
                                } else {
                                    mRet.serverRetResult = FalconUpLoad.FAIL;
                                }
                            }
                            // Keys missing from the JSON set the matching field to null, replacing
                            // its empty-string default.
                            if (!StringUtil.isNullorEmpty(result.extInfo)) {
                                JSONObject jsonObject = JSON.parseObject(result.extInfo);
                                if (jsonObject != null) {
                                    mRet.serverRetCode = jsonObject.getString("subResultCode");
                                    mRet.serverExtInfo = jsonObject.getString("resultDetails");
                                    mRet.fcBackInfo = jsonObject.getString("idfaceRlt");
                                    mRet.retCode = jsonObject.getString("retCode");
                                }
                            }
                            break;
                        } else {
                            mRet.rpcUploadStatus = FalconUpLoad.RPC_networkNoAvailable;
                        }
                    }
                } while (false);
                // Reached after every break and after the retry loop, so each exit path ends in
                // this one callback call.
                callback.onResult(mRet);
            }
        }).start();
    }
}
