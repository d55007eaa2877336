package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

/**
 * <pre>
 *历史小程序足迹
 * </pre>
 */
public class UserHistoryReportRes {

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
     *用户最近使用的小程序
     * </pre>
     */
    public List<AppBaseInfo> recentUsedList;

    /**
     * <pre>
     *小程序入口信息
     * </pre>
     */
    public List<TinyAppEntranceInfo> tinysEntranceInfoList;
}
