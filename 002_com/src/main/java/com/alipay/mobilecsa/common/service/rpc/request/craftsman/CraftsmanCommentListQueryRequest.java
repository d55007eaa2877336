/*
 * Serializable request data that adds only craftsmanId to whatever BasePaginationRequest already
 * carries.
 */
package com.alipay.mobilecsa.common.service.rpc.request.craftsman;

import com.alipay.mobilecsa.common.service.rpc.request.BasePaginationRequest;

import java.io.Serializable;

public class CraftsmanCommentListQueryRequest extends BasePaginationRequest implements Serializable {
    public String craftsmanId;
}
