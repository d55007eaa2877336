package com.alipay.mobile.framework.service.ext.security.bean;

/**
 * A location of the phone as LocationInfoService hands it out, from its cache or a new fix.
 */
public class LocationInfo {
}
