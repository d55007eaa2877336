package com.alipay.mobile.framework.service.ext.security;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Integrity information of the installed code, sent to the servers with a sign-in: the hash of a
 * dex or dex jar, and the client digest of the partner app's black box with its timestamp.
 */
public abstract class DexInfoService extends ExternalService {

    /**
     * The hash of the dex (or dex jar) at the path, read under the alias.
     */
    public abstract String getDexHash(String targetdexordexjarPath, String alias);

    public abstract TaobaoBlackBoxInfo getTaobaoBlackBoxInfo();

    /**
     * The client digest and the timestamp it was made for.
     */
    public static class TaobaoBlackBoxInfo {
        public String clientDigest;
        public String secTS;
    }
}
