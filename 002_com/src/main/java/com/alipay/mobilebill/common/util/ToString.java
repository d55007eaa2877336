/*
 * Empty base class with no members, extended by several of the model classes below.
 */
package com.alipay.mobilebill.common.util;

public class ToString
{
}
