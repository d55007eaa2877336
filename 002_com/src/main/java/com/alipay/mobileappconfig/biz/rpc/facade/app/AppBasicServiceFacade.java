/*
 * Declares the app-information queries a caller can make. Each method takes one request object and
 * returns one response object, and the interface holds no state. Some calls share types:
 * queryAppListByStage and queryLatestReleaseTinyApp both take ClientAppListByStageReq and return
 * ClientAppListSimpleResp, while queryAppReplace and queryUselessApp both use ClientAppReplaceReq
 * and ClientAppReplaceResp.
 */
package com.alipay.mobileappconfig.biz.rpc.facade.app;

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
 * 应用基本信息服务
 */
public interface AppBasicServiceFacade {

    /**
     * 应用详细信息
     */
    public ClientAppDetailRes queryAppDetail(ClientAppDetailReq req);

    /**
     * 查询简单应用信息
     */
    public ClientAppListSimpleResp queryAppListByStage(ClientAppListByStageReq req);

    /**
     * 查询原生Native的替换
     */
    public ClientAppReplaceResp queryAppReplace(ClientAppReplaceReq req);
    
    /**
     * 查询无用的应用
     */
    public ClientAppReplaceResp queryUselessApp(ClientAppReplaceReq req);

    /**
     * 获取最新应用
     */
    public ClientAppListSimpleResp queryLatestReleaseTinyApp(ClientAppListByStageReq req);
    
    /**
     * Owner lookup with its own AppOwnerInfoReq and AppOwnerInfoRes types, taken from the same
     * hybirdPB model package as the stage and replace queries.
     */
    public AppOwnerInfoRes queryAppOwners(AppOwnerInfoReq req);
    
    /**
     * Base-info lookup using AppBaseInfoReq and AppBaseInfoRes from that same hybirdPB package.
     */
    public AppBaseInfoRes queryAppInfo(AppBaseInfoReq req);

}
