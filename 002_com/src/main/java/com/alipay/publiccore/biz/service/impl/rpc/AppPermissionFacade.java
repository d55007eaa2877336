package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.common.service.facade.permission.model.AppPermissionRequest;
import com.alipay.publiccore.common.service.facade.permission.model.AppPermissionResult;

/**
 *检查app权限的接口
 */
public interface AppPermissionFacade{
	
	/**
	 * 检查app权限
	 * */
	public AppPermissionResult  queryAppApiPermission(AppPermissionRequest request);
	
}
