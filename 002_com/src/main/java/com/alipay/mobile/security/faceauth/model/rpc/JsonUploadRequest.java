/*
 * Holds face upload content and a behaviour log as model objects, plus a public key, for
 * UploadService.uploadJsonInfo; isOnlyBehavior starts false.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavLog;
import com.alipay.bis.common.service.facade.gw.model.face.BisFaceJson.BisFaceUploadContent;

/**
 * JsonUploadRequest
 */
public class JsonUploadRequest extends Request {
    public BisFaceUploadContent mBisFaceUploadContent;
    public BisBehavLog mBisBehavLog;
    public String publicKey;
    public boolean isOnlyBehavior = false;
    private int requestType = TYPE_UP_JSON_IMAGE;

    public JsonUploadRequest() {
    }
}
