/*
 * Declares an empty request type with no fields or methods of its own.
 */
package com.alipay.mobilerelation.rpc.request;

public class TagGroupInfoRequest
{
}
