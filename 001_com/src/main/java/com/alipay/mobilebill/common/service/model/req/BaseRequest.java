/*
 * Common user and client fields, inherited by request classes such as QueryListReq.
 */
package com.alipay.mobilebill.common.service.model.req;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

public class BaseRequest
    extends ToString
    implements Serializable {

    public String userId;
    public String clientType;
    public String clientVersion;

}
