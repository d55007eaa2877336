/*
 * A public final class with no fields or methods.
 */
package com.alipay.mobile.scan.util;

public final class EmptyScanHolder {
}
