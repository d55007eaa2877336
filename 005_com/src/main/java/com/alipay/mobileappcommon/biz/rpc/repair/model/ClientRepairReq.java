/*
 * Serializable request passed to ClientRepairFacade.getClientRepairInfo, carrying client, user,
 * device, version, channel and network strings plus one extraInfo string; every field is public
 * and starts null.
 */
package com.alipay.mobileappcommon.biz.rpc.repair.model;

import java.io.Serializable;

public class ClientRepairReq implements Serializable {
    public String              clientId;
    public String              userId;
    public String              phoneBrand;
    public String              phoneModel;
    public String              productVersion;
    public String              productId;
    public String              osVersion;
    public String              releaseVersion;
    public String              channel;
    public String              network;
    public String              extraInfo;

}
