/*
 * Declares an empty public interface with no methods, a bare marker type.
 */
package com.alipay.mobile.group;

public interface GroupMarker {
}
