/*
 * Stand-in for the UC web core service (UcService): the UC web core, an outside SDK that no
 * registry serves, is not rebuilt, so it has no cache to answer from: getResponse answers null,
 * which its callers read as a cache miss and go on to the page's package and the network.
 * MetaInfo beside it declares it under the UcService interface.
 */
package com.alipay.mobile.h5container.service.stub;

import android.os.Bundle;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.h5container.service.UcService;

public class NoWebCoreUcService extends UcService {

    @Override
    public WebResourceResponse getResponse(String url) {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
