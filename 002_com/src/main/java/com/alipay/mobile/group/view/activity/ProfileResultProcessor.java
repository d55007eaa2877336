/*
 * Decides success for the profile RPC. A response counts only when it is non-null and its
 * resultStatus string equals "100"; anything else, including a null response, is treated as a
 * failure.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QuerySimpleProfileResp;

final class ProfileResultProcessor extends BaseRpcResultProcessor {
    final ProfilePopupWindow popup;
    
    ProfileResultProcessor(ProfilePopupWindow profilePopupWindow) {
        this.popup = profilePopupWindow;
    }
    
    @Override
    public final boolean isSuccess(Object object) {
        QuerySimpleProfileResp response = (QuerySimpleProfileResp) object;
        return response != null && "100".equals(response.resultStatus);
    }
}
