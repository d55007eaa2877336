/*
 * Common base for requests, carrying the user id and the calling client's type and version
 * strings.
 */
package com.alipay.mobilebill.core.model.common;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;

/**
 * 基础请求实体
 *
 */
public class BaseRequest extends ToString implements Serializable {

    /**
     * 用户id
     */
    public String             userId;

    public String             clientType;

    public String             clientVersion;

}
