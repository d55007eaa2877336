/*
 * Abstract service contract for checking and suppressing a throttle window, handling an RPC
 * control payload and marking an active RPC scene.
 */
package com.alipay.mobile.base.scene;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class UserSceneService extends ExternalService{
	public abstract boolean isThrottle();
	
	public abstract void preventThrottle(boolean preventThrottle);

	public abstract void processRpcControl(String param);
	public abstract void setupRpcActiveScene();
}
