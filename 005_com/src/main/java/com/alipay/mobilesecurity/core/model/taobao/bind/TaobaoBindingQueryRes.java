package com.alipay.mobilesecurity.core.model.taobao.bind;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

/**
 * Result of the query whether the account is bound to a Taobao account; success, result code and
 * message are those of MobileSecurityResult.
 */
public class TaobaoBindingQueryRes extends MobileSecurityResult implements Serializable {
}
