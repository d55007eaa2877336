/*
 * Returns a list of SkinConfig entries with the inherited status, memo and target URL.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import java.io.Serializable;
import java.util.List;

public class SkinConfigListResult extends BaseRpcResponse implements Serializable{
    public List<SkinConfig> skinConfigs;
}
