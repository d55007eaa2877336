/*
 * Request data for a biometric operation; every field is public, with no constructor or checks, so
 * any of them may be null when sent. BiometricRegisterReq extends it with a register message, so
 * these fields are shared by both.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;
import java.util.Map;

public class BiometricOperateReq extends ToString implements Serializable {
    /** 协议类型 **/
    public String protocolType;
    /** 协议版本 **/
    public String protocolVersion;
    /** 认证类型 **/
    public String authType;
    /** 登录用户的id **/
    public String loginId;
    /** 登录用户的设备唯一标识 **/
    public String deviceId;
    /** 登录用户的设备厂商 **/
    public String deviceVender;
    /** 最终用户的TID **/
    public Tid tid;
    /** 扩展信息 **/
    public Map extInfos;
}
