package com.alipay.mobilesecurity.core.model.account.certify;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

/**
 * Request of the gateway operation that takes it.
 */
public class DoRealNameReq extends ToString implements Serializable {
}
