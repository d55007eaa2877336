package com.alipay.mobilesecurity.biz.gw.service.gestureclose;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.core.model.gestureclose.GesturecloseRes;

/**
 * 手势服务关闭接口定义
 * 
 */
public interface GesturecloseManagerFacade {

    /**
     * 查询手势服务是否已停止
     * 
     * @return GesturecloseRes
     */
    @OperationType("alipay.mobile.security.gestureclose.getGestureServiceShutdownStatus")
    public GesturecloseRes getGestureServiceShutdownStatus();

}
