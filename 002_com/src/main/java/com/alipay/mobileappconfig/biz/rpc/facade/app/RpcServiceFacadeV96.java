package com.alipay.mobileappconfig.biz.rpc.facade.app;

import com.alipay.mobileappconfig.core.model.v96.PBAppBaseInfoReq;
import com.alipay.mobileappconfig.core.model.v96.PBAppBaseInfoRes;
import com.alipay.mobileappconfig.core.model.v96.PBStageInfoReq;
import com.alipay.mobileappconfig.core.model.v96.PBStageInfoRes;

/**
 * rpc的接口门面
 */
public interface RpcServiceFacadeV96 {
    /**
     * 模块信息
     */
    public PBStageInfoRes queryStageInfo(PBStageInfoReq arg);

    /**
     * APP的信息
     */
    public PBAppBaseInfoRes queryAppBaseInfo(PBAppBaseInfoReq arg);


}
