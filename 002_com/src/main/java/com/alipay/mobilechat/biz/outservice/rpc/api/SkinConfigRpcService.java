/*
 * Declares one parameterless remote query returning a SkinConfigListResult.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.response.SkinConfigListResult;

public interface SkinConfigRpcService {

    SkinConfigListResult querySkinConfig();

}
