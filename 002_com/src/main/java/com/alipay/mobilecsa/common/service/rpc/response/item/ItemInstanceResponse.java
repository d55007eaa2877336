/*
 * Bundles an item instance with its shop detail, share channel data, an extension map and the
 * server time, all as public fields on the RPC response base.
 */
package com.alipay.mobilecsa.common.service.rpc.response.item;

import com.alipay.mobilecsa.common.service.rpc.model.ShareChannelInfo;
import com.alipay.mobilecsa.common.service.rpc.model.item.ItemInstance;
import com.alipay.mobilecsa.common.service.rpc.model.item.ItemShopDetail;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class ItemInstanceResponse extends BaseRpcResponse implements Serializable {
    public ItemInstance            itemInstance;
    public ItemShopDetail          itemShopDetail;
    /**
     * Raw Map, so keys and values are not type-checked at compile time.
     */
    public Map                     ext;
    public ShareChannelInfo        shareChannelInfo;
    public Date                    systemTime;
}
