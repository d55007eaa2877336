package com.alipay.publicexprod.core.client.request;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * Asks for the sub-categories of one category.
 */
public class OfficialTypeReq extends ToString implements Serializable {
    public String officialType;
}
