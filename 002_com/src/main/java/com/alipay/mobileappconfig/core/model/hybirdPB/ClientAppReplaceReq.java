package com.alipay.mobileappconfig.core.model.hybirdPB;

/**
 * <pre>
 *获取替换小程序列表请求
 * </pre>
 */
public class ClientAppReplaceReq {

    /**
     * <pre>
     *渠道
     * </pre>
     */
    public String platform;

}
