/*
 * Receives a ready present request together with the needPass and newPresent flags.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;

public interface PresentCallback {
    void onPresent(PresentPassReq presentPassReq, boolean z, boolean z2);
}
