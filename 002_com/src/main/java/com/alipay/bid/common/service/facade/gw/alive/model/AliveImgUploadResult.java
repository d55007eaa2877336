package com.alipay.bid.common.service.facade.gw.alive.model;

/**
 * Answer to a liveness upload: the picture token and what the server suggests next.
 */
public class AliveImgUploadResult {
    public boolean success;
    public String errorCode;
    public String errorMsg;
    public String token;
    public String suggestion;
}
