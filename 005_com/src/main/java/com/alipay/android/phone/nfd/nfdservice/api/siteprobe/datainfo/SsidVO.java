package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo;

import java.io.Serializable;
import java.util.List;

/**
 * 同步SSID信息。
 * 
 */
public class SsidVO implements Serializable {
    /**
     * The optional fields below are boxed Integers so that absence stays null. Check status,
     * matchType and authType for null before unboxing, or they throw NullPointerException.
     */
    private static final long serialVersionUID = 1L;

    /** SSID ID */
    public long               id;

    /** SSID */
    public String             ssid;

    /**
     * 此ssid中的所有设备信息，主要包含 mac 信息，如果 ssid 匹配到用户之前填写的密码，才可以返回具体的密码值。
     */
    public List<DeviceVO>     devices;

    /** 用来提示做ssid删除或者mac删除。1:del_ssid, 2:del_mac，其他为0或者null */
    public Integer            status;

    /** 匹配方式： 0:pwd, 1:authType1, 2:authType2 */
    public Integer            matchType;

    /** 正常情况下为null，普通公开AP设置为1(public)，普通加密AP设置为2(encrypted) */
    public Integer            authType;

    /** 坐标 */
    public Integer            lon;

    /** 坐标 */
    public Integer            lat;

    /** 数据更新时间戳 */
    public long               timestamp;
}
