package com.alipay.publicexprod.core.client.model;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

/**
 * One category of public accounts, with the result fields inherited from PublicResult.
 */
public class OfficialTypeInfo extends PublicResult implements Serializable {
    public String officialTypeId;
    public String name;
    public String avatar;
    public String desc;
    public String actionCode;
    public String categoryDesc;
    public String secondOfficialType;
}
