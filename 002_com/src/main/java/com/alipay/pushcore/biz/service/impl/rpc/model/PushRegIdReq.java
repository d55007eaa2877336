package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;

/**
 * Registers a phone maker's push token (regId) for an app, a user and a client.
 */
public class PushRegIdReq implements Serializable {

    public String appId;
    public String principalId;
    public String clientId;
    public String manuType;
    public String regId;
}
