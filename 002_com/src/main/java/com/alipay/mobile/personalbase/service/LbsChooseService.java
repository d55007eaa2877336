package com.alipay.mobile.personalbase.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 弹框选择当前位置
 */
public abstract class LbsChooseService extends ExternalService {

    // 选择 回调
    public abstract void chooseLbs(LbsChooseService$ChooseCallback callback);

    // 删除 回调
    public abstract void removeCallback(LbsChooseService$ChooseCallback callback);

}
