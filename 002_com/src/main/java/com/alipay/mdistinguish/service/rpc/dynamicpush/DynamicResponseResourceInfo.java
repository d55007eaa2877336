package com.alipay.mdistinguish.service.rpc.dynamicpush;

import java.io.Serializable;

/**
 * Where the current copy of one resource type can be downloaded, with its md5.
 */
public class DynamicResponseResourceInfo implements Serializable {
    public String type;

    public String md5String;

    public String url;
}
