/*
 * Reads the current user's information through a lazily created single shared instance. Both
 * getUserInfo overloads end in the AuthService lookup, which returns null when that service is not
 * registered.
 */
package com.alipay.mobile.common.helper;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

/**
 * 用户信息Helper, 单例使用, 请用getInstance()获取
 *
 */
public class UserInfoHelper {
	
	private UserInfoHelper(){
	}
	private static UserInfoHelper instance = null;
	
	/**
	 * The whole check-and-create runs inside the class lock, so concurrent callers all get the
	 * same instance.
	 */
	public static UserInfoHelper getInstance(){
		synchronized (UserInfoHelper.class) {
			if(null == instance ){
				instance = new UserInfoHelper();
			}
			return instance;
		}
	}
	
	/**
	 * @param microContext 微应用上下文
	 * @return 当前用户信息,需要调用地方做null判断, 返回null时,理论上用户处于未登录状态
	 */
	public UserInfo getUserInfo(MicroApplicationContext microContext ){
		UserInfo info = null;
		// The service is looked up by its interface name. A missing service gives null rather than
		// an exception.
		AuthService authService = (AuthService)microContext.getExtServiceByInterface(AuthService.class.getName());
		if( null != authService ){
			info = authService.getUserInfo();
		}
		return info;
	}
	
	/**
	 * @param microApplication 微应用
	 * @return 当前用户信息,需要调用地方做null判断, 返回null时,理论上用户处于未登录状态
	 */
	public UserInfo getUserInfo(ActivityApplication microApplication ){
		// Only unwraps the application's context, so it behaves exactly like the overload above.
		return getUserInfo(microApplication.getMicroApplicationContext());
	}
	
}
