package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;

public interface PresentRequestCallback {

    /**
     * request already carries the receiver, relation id, password type and channel.
     */
    void onPresentRequest(PresentPassReq request, boolean needPass, boolean newPresent);

}
