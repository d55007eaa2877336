package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

/**
 * resultCode starts at 100, not at 0 as in the other responses here. The list and strings start
 * null.
 */
public class AppBaseInfoRes {

    /**
     * <pre>
     * errorCode
     * </pre>
     */
    public int resultCode = 100;

    /**
     * <pre>
     *错误描述
     * </pre>
     */
    public String resultMsg;

    /**
     * <pre>
     *应用基础信息
     * </pre>
     */
    public List<AppBaseInfo> appBaseInfos;

    /**
     * <pre>
     *离线包JSON
     * </pre>
     */
    public String packJson;

}
