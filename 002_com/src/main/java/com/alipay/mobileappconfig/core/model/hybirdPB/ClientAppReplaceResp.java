package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

/**
 * <pre>
 *获取替换小程序列表响应
 * </pre>
 */
public class ClientAppReplaceResp {

    /**
     * <pre>
     * errorCode
     * </pre>
     */
    public int resultCode = 0;

    /**
     * <pre>
     *错误描述
     * </pre>
     */
    public String resultMsg;

    /**
     * <pre>
     *需要替换的小程序列表
     * </pre>
     */
    public List<AppBaseInfo> needReplaceApps;

    /**
     * <pre>
     *替换的小程序列表
     * </pre>
     */
    public List<AppBaseInfo> replaceApps;

    /**
     * <pre>
     *运营的小程序列表
     * </pre>
     */
    public List<AppBaseInfo> operationApps;

    /**
     * <pre>
     *延迟更新时间
     * </pre>
     */
    public long delaySeconds = 0;
}
