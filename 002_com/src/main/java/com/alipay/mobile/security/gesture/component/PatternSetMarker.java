/*
 * Empty marker interface that declares no methods for implementers to supply.
 */
package com.alipay.mobile.security.gesture.component;

public interface PatternSetMarker
{

}
