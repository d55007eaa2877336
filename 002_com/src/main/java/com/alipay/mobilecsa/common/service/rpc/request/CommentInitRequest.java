/*
 * Base request with shop, item, trade and business ids, a type, lastTagMd5 and a pageSize that is
 * 0 unless set.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class CommentInitRequest extends BaseRpcRequest implements Serializable {
    public String bizId;
    public String itemId;
    public String lastTagMd5;
    public String orderBizType;
    public int pageSize;
    public String shopId;
    public String shopName;
    public String tradeNo;
    public String type;
}
