/*
 * Declares the app-configuration RPC operations a client can call: app detail, owners, apps by
 * stage, native replacement, unused apps and basic app info. Each method's OperationType string
 * chooses the remote operation it reaches, and each method is marked with SignCheck. No method
 * depends on another being called first. queryAppReplace and queryUselessApp share
 * ClientAppReplaceReq and ClientAppReplaceResp, so changing either type affects both operations.
 */
package com.alipay.mobileappconfig.biz.rpc.facade.app;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileappconfig.biz.rpc.model.app.ClientAppDetailReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.ClientAppDetailRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfoReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfoRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppOwnerInfoReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppOwnerInfoRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppListByStageReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppListSimpleResp;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppReplaceReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppReplaceResp;

/**
 * 应用基础信息
 *
 *
 */
public interface AppBasicServiceFacade {
	
/**
 * 查询应用详情
 * @param clientAppReq
 * @return
 */
@OperationType("alipay.mappconfig.queryAppDetail")
@SignCheck
public ClientAppDetailRes queryAppDetail(ClientAppDetailReq clientAppReq);

/**
 * Returns owner information for the app described in the AppOwnerInfoReq.
 */
@OperationType("alipay.mappconfig.queryAppOwners")
@SignCheck
public AppOwnerInfoRes queryAppOwners(AppOwnerInfoReq req);

/**
 * Returns a compact app list for the stage given in the request, as a ClientAppListSimpleResp.
 */
@OperationType("alipay.mappconfig.queryAppListByStage")
@SignCheck
public ClientAppListSimpleResp queryAppListByStage(ClientAppListByStageReq req);

/**
 * 查询原生Native的替换
 */
@OperationType("alipay.mappconfig.queryAppReplace")
@SignCheck
public ClientAppReplaceResp queryAppReplace(ClientAppReplaceReq req);

/**
 * 查询无用的应用
 */
@OperationType("alipay.mappconfig.queryUselessApp")
@SignCheck
public ClientAppReplaceResp queryUselessApp(ClientAppReplaceReq req);

/**
 * 查询应用基本信息
 */
@OperationType("alipay.mappconfig.queryAppInfo")
@SignCheck
public AppBaseInfoRes queryAppInfo(AppBaseInfoReq req);
}
