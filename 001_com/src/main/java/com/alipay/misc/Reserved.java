/*
 * Declares a final class with no fields or methods.
 */
package com.alipay.misc;

public final class Reserved
{
}
