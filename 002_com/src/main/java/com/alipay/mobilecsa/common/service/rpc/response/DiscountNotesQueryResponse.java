/*
 * Response holding a raw list of discount notes over the common envelope fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class DiscountNotesQueryResponse extends BaseRpcResponse implements Serializable {

    /**
     * 优惠列表
     */
    public List               discountNotes;

}
