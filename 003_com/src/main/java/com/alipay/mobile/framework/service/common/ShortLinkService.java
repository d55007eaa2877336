package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.framework.service.CommonService;

/**
 * 短链接服务: turns a long url into a short link and hands it to the callback when it is made.
 */
public abstract class ShortLinkService extends CommonService {

    /**
     * Told when the short link of a url is made.
     */
    public interface OnShortLinkCreated {
    }

    public abstract void CreateShortLink(String url, OnShortLinkCreated callback);
}
