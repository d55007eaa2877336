/*
 * Adds no fields of its own and reuses the BasePaginationRequest paging as a distinct request
 * type.
 */
package com.alipay.mobilecsa.common.service.rpc.request.item;

import com.alipay.mobilecsa.common.service.rpc.request.BasePaginationRequest;

public class CollectedItemQueryRequest extends BasePaginationRequest {

}
