package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

/**
 * reqType is a free-form String here, unlike the int reqType in AppBaseInfoReq.
 */
public class UserHistoryReportReq {

    /**
     * <pre>
     *请求类型
     * </pre>
     */
    public String reqType;

    /**
     * <pre>
     *渠道
     * </pre>
     */
    public String platform;

    /**
     * <pre>
     *上报用户本地最近使用的列表
     * </pre>
     */
    public List<String> clientRecentUsedList;
}
