package com.alipay.publicexprod.core.client.request;

import com.alipay.publiccore.common.service.facade.model.request.PagingReq;

import java.io.Serializable;

/**
 * One more page of the accounts recommended for a category.
 */
public class MoreOfficialListReq extends PagingReq implements Serializable {
    public String officialType;
}
