/*
 * Serializable item summary with an id, a name, a logo URL and a sales count.
 */
package com.alipay.mobilecsa.common.service.rpc.model.comment;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class ItemInfo extends ToString implements Serializable {
    public String               itemId;                  // 商品ID
    public String               itemName;                // 商品名称
    public String               logo;                    // 商品logo
    /**
     * This is a long rather than an int, so counts above 2^31-1 fit.
     */
    public long                 salesQuantity;           // 销量
}
