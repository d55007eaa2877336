package com.alipay.publicexprod.core.client.request;

import com.alipay.publiccore.common.service.facade.model.request.PagingReq;

import java.io.Serializable;

/**
 * One page of the public accounts of a category and sub-category.
 */
public class OfficialAccountListReq extends PagingReq implements Serializable {
    public String officialType;
    public String secondOfficialType;
}
