/*
 * Serializable result with a list of ShopVO entries and a long expire value, which is 0 unless
 * set.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.ShopVO;

import java.io.Serializable;
import java.util.List;

public class WifiQueryRsp extends RpcBaseResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<ShopVO> shops;
    public long expire;
}
