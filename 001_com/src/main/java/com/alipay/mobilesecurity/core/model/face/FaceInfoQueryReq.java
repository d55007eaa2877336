package com.alipay.mobilesecurity.core.model.face;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

/**
 * Request of the gateway operation that takes it.
 */
public class FaceInfoQueryReq extends ToString implements Serializable {
}
