/*
 * Holds no code: the class declares no fields or methods.
 */
package com.alipay.mobile.scan.util;

public final class ScanUtilEmpty
{
}
