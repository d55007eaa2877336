package com.alipay.bid.common.service.facade.gw.alive.model;

/**
 * The images of a liveness check with its behaviour log (Base64) and the key it is encoded with.
 */
public class AliveImgsAndBehavLogUploadRequest {
    public AliveImage[] aliveImgs;
    public AliveImage[] validImgs;
    public String behavLogJson;
    public String encodeKey;
    public String vtoken;
}
