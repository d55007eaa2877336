package com.alipay.mobile.framework.service.ext;

import com.alipay.mobile.framework.service.CommonService;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * 外部服务管理类。该服务负责把外部服务动态注册到系统中，后续该服务可以对外供其他业务服务调用。<br>
 * 假设某个app业务服务A，需要把WebService动态注册到系统，那么外部业务服务理应返回WebService的实现类B，实现WebService和AppDescription，注册到系统，别人就可以调用A得到B对自己的app服务服务。
 * 
 *
 */
public abstract class ExternalServiceManager extends CommonService
{

	/**
	 * 根据服务ID获取外部服务
	 * @param serviceId 服务ID
	 * @return 外部服务
	 */
    public abstract ExternalService getExternalService(String serviceId);

	/**
	 * 注册服务
	 * @param desc 服务描述信息
	 */
	public abstract void registerExternalService(ServiceDescription desc);

	/**
	 * 注册服务
	 * @param desc 服务描述信息
	 */
	public abstract void registerExternalServiceOnly(ServiceDescription desc);
	
	/**
	 * 创建外部服务
	 */
	public abstract boolean createExternalService(ServiceDescription desc);

}
