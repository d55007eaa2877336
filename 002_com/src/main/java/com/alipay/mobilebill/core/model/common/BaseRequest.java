/*
 * Base fields for client type, client version and user id, all null until set; the class extends
 * ToString.
 */
package com.alipay.mobilebill.core.model.common;

import com.alipay.mobilebill.common.util.ToString;

public class BaseRequest extends ToString {
    /** clientType 接入来源标志 */
    public String clientType;
    /** clientVersion 接入来源版本标志 */
    public String clientVersion;
    /* 用户ID */
    public String userId;
}
