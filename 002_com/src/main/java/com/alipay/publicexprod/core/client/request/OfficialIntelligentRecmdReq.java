package com.alipay.publicexprod.core.client.request;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * The ids of the recommended accounts the user has seen, and where they were shown.
 */
public class OfficialIntelligentRecmdReq extends ToString implements Serializable {
    public List<String> publicId;
    public String sourceTag;
}
