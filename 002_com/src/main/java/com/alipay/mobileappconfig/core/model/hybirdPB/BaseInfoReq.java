package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

/**
 * <pre>
 * 基础信息请求
 * </pre>
 */
public class BaseInfoReq {

    /**
     * <pre>
     *应用列表
     * </pre>
     */
    public List<String> appIds;

    /**
     * <pre>
     *渠道
     * </pre>
     */
    public String platform;

    /**
     * <pre>
     *是否预发环境
     * </pre>
     */
    public boolean pre = false;

    /**
     * <pre>
     * 设备宽度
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
