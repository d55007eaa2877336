/*
 * Answers H5 config and domain-trust questions. getConfig delegates to NebulaBiz. Each domain
 * check normalizes the host with H5DomainUtil.getNewDomainSuffix, then tests it against a
 * whitelist read from its own config key. permitLocation grants location access when the value is
 * on either the Ali or the partner whitelist.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5DomainUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletConfigProvider implements H5ConfigProvider {
    public static final String TAG = "H5ConfigProvider";
    @Override
    public String getConfig(String key) {
        return NebulaBiz.getConfig(key);
    }

    @Override
    public boolean permitLocation(String url) {
        // The Ali list is checked first; the partner list is consulted only when that check fails.
        if (isAliDomains(url) || isPartnerDomains(url)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isAlipayDomains(String host) {
        // Whitelists are read from config on each call, so a changed list applies to the next
        // check.
        host = H5DomainUtil.getNewDomainSuffix(host);
        return H5DomainUtil.isSomeDomainInternal(host, getConfig("h5_AlipayWhiteList"));
    }

    @Override
    public boolean isAliDomains(String host) {
        host = H5DomainUtil.getNewDomainSuffix(host);
        return H5DomainUtil.isSomeDomainInternal(host, getConfig("h5_AliWhiteList"));
    }

    @Override
    public boolean isSeriousAliDomains(String host) {
        host = H5DomainUtil.getNewDomainSuffix(host);
        return H5DomainUtil.isSomeDomainInternal(host, getConfig("h5_SeriousAliWhiteList"));
    }

    @Override
    public boolean isPartnerDomains(String host) {
        host = H5DomainUtil.getNewDomainSuffix(host);
        return H5DomainUtil.isSomeDomainInternal(host, getConfig("h5_PartnerWhiteList"));
    }

    @Override
    public boolean isRpcDomains(String host) {
        host = H5DomainUtil.getNewDomainSuffix(host);
        return H5DomainUtil.isSomeDomainInternal(host,getConfig("h5_rpcWhiteList"));
    }
}
