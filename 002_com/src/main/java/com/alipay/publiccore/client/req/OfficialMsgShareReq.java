package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * Asks for the share links of one public account message, named by its action parameter.
 */
public class OfficialMsgShareReq extends ToString implements Serializable {
    public String userId;
    public String publicId;
    public String actionParam;
}
