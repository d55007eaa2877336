package com.alipay.mobilesecurity.core.model.face;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

/**
 * Result of the gateway operation that returns it; success, result code and message come from
 * MobileSecurityResult.
 */
public class FaceOpenRes extends MobileSecurityResult implements Serializable {
}
