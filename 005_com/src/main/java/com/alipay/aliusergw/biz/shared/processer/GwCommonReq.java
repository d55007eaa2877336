package com.alipay.aliusergw.biz.shared.processer;

import com.alipay.mobileapp.core.model.common.ToString;

import java.io.Serializable;

/**
 * Base of the account gateway's requests; each request adds its own fields.
 */
public class GwCommonReq extends ToString implements Serializable {
}
