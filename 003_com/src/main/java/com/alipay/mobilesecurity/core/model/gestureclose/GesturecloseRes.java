package com.alipay.mobilesecurity.core.model.gestureclose;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

/**
 * Answer of the gesture service shutdown query: success comes from MobileSecurityResult; shutdown
 * starts false, so a result that sets nothing reports the gesture service as running.
 */
public class GesturecloseRes extends MobileSecurityResult implements Serializable {

    /**
     * 手势服务是否已停止
     */
    public boolean shutdown = false;

    /**
     * 提示信息
     */
    public String msg;

}
