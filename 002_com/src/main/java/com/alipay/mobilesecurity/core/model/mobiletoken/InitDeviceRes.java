package com.alipay.mobilesecurity.core.model.mobiletoken;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

/**
 * Outcome of setting up the device for one-time passwords.
 */
public class InitDeviceRes extends MobileSecurityResult {
}
