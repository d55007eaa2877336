/*
 * Declares the call that sends a device request and returns its initialization result.
 */
package com.alipay.mobilesecurity.core.model.otp.mobiletoken.pb;

public interface MobileDeviceFacade {

    InitDeviceResultPb initDeviceEncrypted(MobileTokenRequestPb request);
}
