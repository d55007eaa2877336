package com.alipay.mobilesecurity.core.model.devicelock;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

/**
 * Request of the gateway operation that takes it.
 */
public class DeviceLockReq extends ToString implements Serializable {
}
