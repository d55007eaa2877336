package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.mobileapp.core.model.common.ToString;

import java.io.Serializable;

/**
 * Base of the sign-in and sign-up gateway's requests; each request adds its own fields.
 */
public class GwCommonReq extends ToString implements Serializable {
}
