/*
 * Marker interface with no methods; FpsCounter exposes a public field of this type.
 */
package com.alipay.android.phone.device;

public interface FpsCallback
{
}
