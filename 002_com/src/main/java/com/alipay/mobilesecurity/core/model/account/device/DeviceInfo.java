package com.alipay.mobilesecurity.core.model.account.device;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

/**
 * 终端信息类。<br>
 * 封装了授权过的终端相关的信息。
 */
public class DeviceInfo extends ToString implements Serializable {
    /**
     * 终端ID。
     */
    public String tid;

    /**
     * 终端名称。
     */
    public String deviceName;

    /**
     * 使用时间。
     */
    public String useTime;
}
