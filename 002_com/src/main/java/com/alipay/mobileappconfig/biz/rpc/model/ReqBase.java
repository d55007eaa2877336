/*
 * Base request holding only a platform string; ClientStyleReq inherits it.
 */
package com.alipay.mobileappconfig.biz.rpc.model;

import com.alipay.mobileappconfig.common.service.facade.base.ToString;

public class ReqBase extends ToString {

    public String platform; // 平台
}
