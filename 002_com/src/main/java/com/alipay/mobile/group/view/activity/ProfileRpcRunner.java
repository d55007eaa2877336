/*
 * Performs the network call for the profile request. runWith casts the parameter passed by
 * RpcRunner to QuerySimpleProfileReq and returns the proxy's querySimpleProfile result, which then
 * goes to the processor and the subscriber.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QuerySimpleProfileReq;

final class ProfileRpcRunner extends RpcRunnableAdapter {
    final ProfilePopupWindow popup;
    
    final CommunityPbRpc rpc;
    
    ProfileRpcRunner(ProfilePopupWindow profilePopupWindow, CommunityPbRpc rpc) {
        this.popup = profilePopupWindow;
        this.rpc = rpc;
    }
    
    @Override
    public final Object runWith(Object param) {
        return this.rpc.querySimpleProfile((QuerySimpleProfileReq) param);
    }
}
