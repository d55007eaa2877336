package com.alipay.basement.url;

import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * RPC facade that turns a long url into a short one.
 */
public interface Url {

    @OperationType("com.alipay.basementurl.url.shorten")
    ResponsePB shorten(RequestPB request);
}
