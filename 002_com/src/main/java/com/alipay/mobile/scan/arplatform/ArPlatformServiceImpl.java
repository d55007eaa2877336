/*
 * Adds nothing to ArPlatformService, so it inherits the empty lifecycle hooks unchanged.
 */
package com.alipay.mobile.scan.arplatform;

public class ArPlatformServiceImpl extends ArPlatformService {
}
