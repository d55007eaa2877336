/*
 * Adds no fields to CommonPageReq, so the inherited paging fields make up the whole request.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bollywood;

import com.alipay.mobilewealth.common.service.facade.req.CommonPageReq;

public class BollywoodProductPageListReq extends CommonPageReq {
}
