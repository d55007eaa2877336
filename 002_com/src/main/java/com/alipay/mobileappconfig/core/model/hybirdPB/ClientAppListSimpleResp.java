package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

/**
 * <pre>
 *基础小程序列表响应
 * </pre>
 */
public class ClientAppListSimpleResp {

    /**
     * <pre>
     * errorcode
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
     *小程序基础信息
     * </pre>
     */
    public List<AppBaseInfo> appBaseInfoList;

    /**
     * <pre>
     *子节点信息
     * </pre>
     */
    public List<ChildStageInfo> ChildStageInfoList;

    /**
     * <pre>
     *分页信息
     * </pre>
     */
    public PagingInfo pagingInfo;

}
