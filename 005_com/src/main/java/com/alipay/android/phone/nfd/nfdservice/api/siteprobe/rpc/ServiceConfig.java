/*
 * Serializable description of a service button: its type, label, logo, description and URL, all
 * plain strings that stay null until set.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

public class ServiceConfig extends ToString implements Serializable {

    /**
     * 服务类型
     */
    public String type;

    /**
     * 按钮文字
     */
    public String name;

    /**
     * 按钮logo
     */
    public String logo;

    /**
     * 描述
     */
    public String desc;

    /**
     * 按钮URL
     */
    public String url;

}
