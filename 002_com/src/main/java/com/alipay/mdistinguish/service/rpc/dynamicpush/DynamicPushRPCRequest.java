package com.alipay.mdistinguish.service.rpc.dynamicpush;

import java.io.Serializable;
import java.util.List;

/**
 * Asks for the download addresses of the recognition resources, describing the client and what it
 * already holds.
 */
public class DynamicPushRPCRequest implements Serializable {
    public String clientPlatform;

    public String clientVersion;

    public int netEnvironment;

    public String deviceID;

    public String userID;

    public List<DynamicRequestResourceInfo> dynamicResourceInfoList;
}
