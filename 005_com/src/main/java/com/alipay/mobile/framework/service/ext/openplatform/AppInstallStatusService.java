/*
 * External service contract answering, by app id, whether an app is installed and whether it is
 * available.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class AppInstallStatusService extends ExternalService
{

	public abstract boolean isAppInstalledById(String appId);
	public abstract boolean isAppAvailableById(String appId);

}
