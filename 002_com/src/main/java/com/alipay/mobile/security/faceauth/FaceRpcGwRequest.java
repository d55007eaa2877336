package com.alipay.mobile.security.faceauth;

import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavLog;
import com.alipay.bis.common.service.facade.gw.model.face.BisFaceJson.BisFaceUploadContent;

/**
 * One face upload for FaceRpcService: the behaviour log and face content, the server's public key
 * to seal them with, the channel, and whether it is a nine-shot monitor upload.
 */
public class FaceRpcGwRequest {
    public boolean isNineShoot;
    public FaceRpcChannel faceRpcChannel;
    public String publicKey;
    public BisBehavLog bisBehavLog;
    public BisFaceUploadContent bisFaceUploadContent;
}
