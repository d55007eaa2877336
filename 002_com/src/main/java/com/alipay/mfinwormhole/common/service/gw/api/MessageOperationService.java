/*
 * Declares operateMessage, which maps a MessageOperationRequest to a MessageOperationResult. It
 * also holds one Class constant set by a static helper.
 */
package com.alipay.mfinwormhole.common.service.gw.api;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mfinwormhole.common.service.facade.result.MessageOperationResult;
import com.alipay.mfinwormhole.common.service.gw.request.MessageOperationRequest;

/**
 * 消息服务操作管理服务
 */
public interface MessageOperationService {

    /**
     * Interface fields are implicitly public static final, so this is evaluated once, when the
     * interface is initialized.
     */
    Class sInjector = begin$sInjector();

    // always String.class; keeps a reference to ClassVerifier
    static Class begin$sInjector() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 处理操作请求
     *
     * @param request 操作请求
     * @return 操作请求结果
     */
    public MessageOperationResult operateMessage(MessageOperationRequest request);
}
