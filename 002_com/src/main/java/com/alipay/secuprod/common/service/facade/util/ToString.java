/*
 * Declares no members, so subclasses gain nothing from it beyond Object.
 */
package com.alipay.secuprod.common.service.facade.util;

public class ToString
{
}
