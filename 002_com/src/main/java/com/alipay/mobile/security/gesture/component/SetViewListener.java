/*
 * Callback that receives set-screen events, with a pattern string or null.
 */
package com.alipay.mobile.security.gesture.component;

public interface SetViewListener {
    public void onSetViewEvent(com.alipay.mobile.security.gesture.component.AlipaySetPattern.SetViewEvent event,
        String s);
}
