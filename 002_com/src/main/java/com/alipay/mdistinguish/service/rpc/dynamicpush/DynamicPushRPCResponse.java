package com.alipay.mdistinguish.service.rpc.dynamicpush;

import java.io.Serializable;
import java.util.List;

/**
 * The resources the client can download, when success is true.
 */
public class DynamicPushRPCResponse implements Serializable {
    public boolean success;

    public List<DynamicResponseResourceInfo> responseResourceInfos;
}
