package com.alipay.mobileapp.biz.rpc.shortlink;

/**
 * Turns a long share link into a short one on the server; called through the RPC proxy.
 */
public interface CreateShortLinkFacade {

    CreateShortLinkRes createShortLink(CreateShortLinkReq req);
}
