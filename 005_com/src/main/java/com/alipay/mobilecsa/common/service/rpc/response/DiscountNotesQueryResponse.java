/*
 * Returns a list of limit-description entries for a discount, with no fields beyond the base
 * result.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.LimitDescDetail;

import java.io.Serializable;
import java.util.List;

/**
 * the discount notes
 */

public class DiscountNotesQueryResponse extends BaseRpcResponse implements Serializable {

    public List<LimitDescDetail> discountNotes;

}
