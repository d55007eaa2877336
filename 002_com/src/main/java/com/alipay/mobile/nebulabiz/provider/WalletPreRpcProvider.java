package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.provider.H5PreRpcProvider;

/**
 * The wallet's pre-RPC provider, which the RPC plugin creates once per page and hands to each of
 * its requests.
 */
public class WalletPreRpcProvider implements H5PreRpcProvider {
}
