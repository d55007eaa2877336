/*
 * Holds the post text together with update time, RPC time and sign as public fields, and nothing
 * else.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.dao;

/**
 * 签到的文本
 */
public class ShopPostDo {
    public String shopPostText;

    public long   updateTimeMillis;

    public long   rpcTimeMillis;

    public String sign;

    @Override
    public String toString() {
        return "ShopPostDo [shopPostText=" + shopPostText + ", updateTimeMillis=" + updateTimeMillis + 
            ", rpcTimeMillis=" + rpcTimeMillis + ", sign=" + sign + "]";
    }
}
