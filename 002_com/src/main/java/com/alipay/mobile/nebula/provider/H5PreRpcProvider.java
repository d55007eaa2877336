package com.alipay.mobile.nebula.provider;

/**
 * Gives the RPC plugin of a page the requests sent ahead of the page's own call.
 */
public interface H5PreRpcProvider {
}
