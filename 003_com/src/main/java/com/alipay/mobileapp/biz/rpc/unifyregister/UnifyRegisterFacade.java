package com.alipay.mobileapp.biz.rpc.unifyregister;

import com.alipay.mobileapp.biz.rpc.unifyregister.vo.pb.UnifyRegisterAllReqPb;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.pb.UnifyRegisterAllResPb;

/**
 * Register gateway facade: every step of the unified register flow goes through this one call.
 */
public interface UnifyRegisterFacade {

    /**
     * 统一注册
     */
    public UnifyRegisterAllResPb unifyRegisterAll(UnifyRegisterAllReqPb req);
}
