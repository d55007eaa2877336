package com.alipay.mobilecodec.service.pai.res;

import java.io.Serializable;

/**
 * router响应
 */
public class RouteRes implements Serializable {

    /**
     * 是否成功
     */
    public boolean            success;

    /**
     * 结果码
     */
    public int                resultCode;

    /**
     * 描述
     */
    public String             memo;

    /**
     * 跳转信息
     */
    public String             routeInfos;

}
