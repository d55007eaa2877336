package com.alipay.publicexprod.core.client.request;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * One page of recommended accounts for a platform and recommend type; publicId is the last id
 * of the page before.
 */
public class IntelligentRecmdOfficialListReq extends ToString implements Serializable {
    public String platform;
    public String type;
    public int pageSize;
    public String publicId;
}
