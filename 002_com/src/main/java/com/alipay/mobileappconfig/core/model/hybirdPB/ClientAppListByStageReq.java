package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

/**
 * <pre>
 *客户端小程序列表请求
 * </pre>
 */
public class ClientAppListByStageReq {

    /**
     * <pre>
     *RPC 使用的场景标记
     * </pre>
     */
    public String rpcSceneType = "noLimitScene";

    /**
     * <pre>
     *类目节点
     * </pre>
     */
    public StageCode stageCode;

    /**
     * <pre>
     *是否展示
     * </pre>
     */
    public String display = "true";

    /**
     * <pre>
     *父节点 是否返回子节点应用列表
     * </pre>
     */
    public String status = "all";

    /**
     * <pre>
     *分页信息
     * </pre>
     */
    public PagingInfo pagingInfo;

    /**
     * <pre>
     *接入渠道
     * </pre>
     */
    public String platform;

    /**
     * <pre>
     *应用编号
     * </pre>
     */
    public String appNum;

    /**
     * <pre>
     *应用列表
     * </pre>
     */
    public List<String> appList;

    /**
     * <pre>
     *应用版本列表
     * </pre>
     */
    public List<AppVersion> appVersions;

    /**
     * <pre>
     *是否预发环境
     * </pre>
     */
    public boolean pre = false;

    /**
     * <pre>
     *设备宽度
     * </pre>
     */
    public int width = 0;

    /**
     * <pre>
     *位置信息
     * </pre>
     */
    public String position;

    /**
     * <pre>
     *国家
     * </pre>
     */
    public String country;

    /**
     * <pre>
     *省份
     * </pre>
     */
    public String province;

    /**
     * <pre>
     *城市
     * </pre>
     */
    public String city;
}
