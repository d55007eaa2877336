/*
 * Adapts PresentPassCallback to AlipassPresentResultCallback by forwarding each call unchanged:
 * onSuccess becomes onResponse with the same five values, and onFailure becomes onException with
 * the code and message.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.alipassapp.api.AlipassApiService.AlipassPresentResultCallback;
import com.alipay.mobile.alipassapp.ui.list.PresentPassCallback;

/**
 * Adapter for Present callback.
 * 
 */
final class PresentCallbackAdapter implements PresentPassCallback {

    // param
    final AlipassApiServiceImpl service;
    final AlipassPresentResultCallback callback;

    PresentCallbackAdapter(AlipassApiServiceImpl service, AlipassPresentResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(boolean success, String resultView, String presentResult,
                                String relationId, boolean needChoose) {
        // The success flag is passed along, so a false value still reaches onResponse rather than
        // onException.
        callback.onResponse(success, resultView, presentResult, relationId, needChoose);
    }

    @Override
    public final void onFailure(String errorCode, String errorMessage) {
        callback.onException(errorCode, errorMessage);
    }

}
