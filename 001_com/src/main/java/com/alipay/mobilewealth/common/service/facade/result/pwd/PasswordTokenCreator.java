/*
 * Serializable holder of eight public string fields for a password control, matching
 * PasswordTokenCreatorPB field for field; each starts null.
 */
package com.alipay.mobilewealth.common.service.facade.result.pwd;

import java.io.Serializable;

public class PasswordTokenCreator implements Serializable {
    // uuid
    public String uuid;

    // 附带信息
    public String externToken;

    // 应用名称
    public String appName;

    // 交易类型
    public String bizType;

    // 接口名
    public String apiName;

    // 接口服务
    public String apiService;

    // 密码控件出现时提示信息
    public String tip;

    // 认证令牌信息
    public String authTokenInfo;
}
