package com.alipay.mobile.security.faceauth;

import com.alipay.mobile.security.bio.service.local.LocalService;

/**
 * Uploads face checks to the gateway and reports the answers to its listener.
 */
public abstract class FaceRpcService extends LocalService {

    public abstract void setRpcListener(FaceRpcListener rpcListener);

    public abstract void addGwRequest(FaceRpcGwRequest gwRequest);
}
