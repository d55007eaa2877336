/*
 * Input to operateMessage: a list of SubscribeItem entries plus action and scene strings. All
 * three fields start null and are assigned directly, with no checks.
 */
package com.alipay.mfinwormhole.common.service.gw.request;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mfinwormhole.shared.model.SubscribeItem;

import java.util.List;

public class MessageOperationRequest {

    /**
     * 订阅关系列表
     */
    public List<SubscribeItem> subscribeItems;

    /**
     * 操作类型
     */
    public String action;

    /**
     * 请求场景
     */
    public String scene;

    public MessageOperationRequest() {
        // never true; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
