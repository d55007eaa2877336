/*
 * Declares an empty request type that adds no fields or methods.
 */
package com.alipay.mobilerelation.rpc.request;

public class TagRequest
{
}
