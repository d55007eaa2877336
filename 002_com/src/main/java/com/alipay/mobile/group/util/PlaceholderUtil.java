/*
 * Class with no members; it declares nothing that can be used.
 */
package com.alipay.mobile.group.util;

public final class PlaceholderUtil {
}
