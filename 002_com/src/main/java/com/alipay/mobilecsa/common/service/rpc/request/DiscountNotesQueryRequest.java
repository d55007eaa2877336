/*
 * Extends H5BaseRequest, not BaseRpcRequest, and adds only itemId.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class DiscountNotesQueryRequest extends H5BaseRequest implements Serializable {
	public String	itemId;
}
