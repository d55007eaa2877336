/*
 * Subclass of InitDeviceRes that adds no fields or methods.
 */
package com.alipay.mobilesecurity.core.model.mobiletoken;

public class InitApplicationOtpRes extends InitDeviceRes {

}
