/*
 * Adds no fields; a follow call returns only the response base.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

public class UniversalItemFollowResponse extends BaseRpcResponse
{

}
