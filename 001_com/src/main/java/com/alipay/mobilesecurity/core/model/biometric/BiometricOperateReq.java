/*
 * Plain serializable request holder for a biometric operation: public fields only, no logic, so
 * callers fill and read them directly.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;
import java.util.Map;

public class BiometricOperateReq extends ToString implements Serializable {
    /**
     * 登录编号
     */
    public String              loginId;

    /**
     * 设备编号
     */
    public String              deviceId;

    /**
     * A free string with no default, so it stays null unless set; nothing here checks it against
     * protocolType.
     */
    public String              authType;

    /**
     * 协议类型
     */
    public String              protocolType;

    /**
     * Paired with protocolType above; no default, so it stays null unless set.
     */
    public String              protocolVersion;

    /**
     * 扩展信息
     */
    public Map<String, Object> extInfos;

    /**
     * 操作id
     */
    public Tid                 tid;

    /**
     * 具体设备厂商标识
     */
    public String deviceVender;

}
