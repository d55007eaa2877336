/*
 * Declares the single account-binding call, keyed by a user id.
 */
package com.ali.user.mobile.service;

import com.alipay.mobileapp.biz.rpc.taobao.bind.facade.BindTaobaoRes;

public interface AccountBindService {
    public BindTaobaoRes alipayAccountBinding(String userid);
}
