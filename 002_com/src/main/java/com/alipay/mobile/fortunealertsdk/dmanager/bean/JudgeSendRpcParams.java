/*
 * Holds the cache type that is consulted when deciding whether to send an RPC.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import android.text.TextUtils;

public class JudgeSendRpcParams {
    public String cacheType;

    public JudgeSendRpcParams(){
    }

    /**
     * 是否是真的的cache类型
     * @return
     */
    public boolean isRealCache(){
        // TextUtils.equals handles null, so a null cacheType simply gives false.
        return TextUtils.equals("CACHE_TYPE_REAL", cacheType);
    }

}
