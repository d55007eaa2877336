/*
 * Bridges the list screen's present-result listener to the API service's present callback, so
 * callers of the service receive each result or error through their own callback type.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.alipassapp.api.AlipassApiService.AlipassPresentResultCallback;
import com.alipay.mobile.alipassapp.ui.list.PresentResultListener;

final class AlipassPresentCallbackAdapter implements PresentResultListener {
    final AlipassPresentResultCallback callback;
    final AlipassApiServiceImpl impl;

    AlipassPresentCallbackAdapter(AlipassApiServiceImpl alipassApiServiceImpl, AlipassPresentResultCallback presentResultCallback) {
        this.impl = alipassApiServiceImpl;
        this.callback = presentResultCallback;
    }

    public final void onResult(boolean success, String presentType, String alipassStatus, String relationId, boolean needPassword) {
        // All five values pass through in the same order, and none is checked or changed.
        this.callback.onResponse(success, presentType, alipassStatus, relationId, needPassword);
    }

    public final void onError(String displayInfo, String resultCode) {
        this.callback.onException(displayInfo, resultCode);
    }
}
