package com.alipay.livetradeprod.core.model;

import java.io.Serializable;

/**
 * Asks the server whether this device (its client key, IMEI, IMSI and tid) is the one bound to the
 * user.
 */
public class VerifyDeviceReq extends ToString implements Serializable {
    public String userId;
    public String tid;
    public String clientKey;
    public String imei;
    public String imsi;
}
