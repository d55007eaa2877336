package com.alipay.mdistinguish.service.rpc.dynamicpush;

import java.io.Serializable;

/**
 * What the client holds of one resource type: whether it is there and the md5 of the local copy.
 */
public class DynamicRequestResourceInfo implements Serializable {
    public String type;

    public boolean existLocalResource;

    public String localResourceMD5;

    public String localResourceVersion;
}
