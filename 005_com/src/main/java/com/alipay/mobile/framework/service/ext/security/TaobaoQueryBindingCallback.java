/*
 * Callback with success and failure methods, both receiving a binding-query response object.
 */
package com.alipay.mobile.framework.service.ext.security;

import com.alipay.mobilesecurity.core.model.taobao.bind.TaobaoBindingQueryRes;

/**
 * 查询是否绑定/解绑回调
 * 
 */
public interface TaobaoQueryBindingCallback {

    void queryBindingSuccess(TaobaoBindingQueryRes queryRes);

    /**
     * Failure gets the same response type as success, so its details can be read.
     */
    void queryBindingFail(TaobaoBindingQueryRes queryRes);

}
