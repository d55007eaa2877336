/*
 * Purchase page data: item detail, shop detail, share info, an extension map, a user protocol
 * string, sign status and server time, all as public fields on the RPC response base.
 */
package com.alipay.mobilecsa.common.service.rpc.response.item;

import com.alipay.mobilecsa.common.service.rpc.model.ShareChannelInfo;
import com.alipay.mobilecsa.common.service.rpc.model.item.ItemDetail;
import com.alipay.mobilecsa.common.service.rpc.model.item.ItemShopDetail;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class ItemPurchaseResponse extends BaseRpcResponse implements Serializable {
    public ItemDetail               itemDetail;
    public ItemShopDetail           itemShopDetail;
    public Map                      ext;
    public ShareChannelInfo         shareChannelInfo;
    public String                   lorrezoUserProtocol;
    /**
     * True when signing is done, per the inline note; a boolean field reads false if it is never
     * set.
     */
    public boolean                  signStatus;         // 是否签约
    public Date                     systemTime;
}
