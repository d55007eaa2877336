/*
 * Adds no fields of its own, so it is PagingReq under a distinct type.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.request.PagingReq;

public class OfficialRecommendReq extends PagingReq
{
}
