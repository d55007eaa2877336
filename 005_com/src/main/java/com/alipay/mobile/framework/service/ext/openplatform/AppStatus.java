/*
 * Possible states of an app: online, unavailable, downloading or offline.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

public enum AppStatus
{
  ONLINE, UNAVAILABLE, DOWNLOADING,OFFLINE
}
