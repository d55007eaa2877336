/*
 * Empty base class that the request and model classes extend.
 */
package com.alipay.stockassetcore.common.service.facade.util;

public class ToString
{
}
