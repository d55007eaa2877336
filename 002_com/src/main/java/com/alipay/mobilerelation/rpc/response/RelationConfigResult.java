/*
 * BaseResult subclass that declares no fields or methods of its own.
 */
package com.alipay.mobilerelation.rpc.response;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

public class RelationConfigResult extends BaseResult
{
}
