/*
 * Callback that receives the check-view events raised by the pattern check screen.
 */
package com.alipay.mobile.security.gesture.component;

public interface CheckViewListener {
    public void onCheckViewEvent(
            com.alipay.mobile.security.gesture.component.AlipayPattern.CheckViewEvent event);
}
