/*
 * Paged request extending CommonPageReq; needPaging starts true, so paging stays on unless a
 * caller sets it false.
 */
package com.alipay.mobilewealth.biz.service.gw.request.account;

import com.alipay.mobilewealth.common.service.facade.req.CommonPageReq;

import java.io.Serializable;

public class PointListReq  extends CommonPageReq implements Serializable{
    public boolean needPaging = true;
}
